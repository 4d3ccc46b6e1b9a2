/*
 * Builds and shows an exit confirmation dialog when its HomeActivity click callback runs. invoke
 * closes the drawer and inflates ExitDialogBinding into a title-less, non-cancelable Dialog. It
 * then hands the dialog to the no and yes button listeners, sizes and clears the window, and shows
 * it.
 */
package app.screens;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ExitDialogBinding;
import app.transfer.wifi.ClickActionListener;
import app.transfer.wifi.DialogClickListener2;
import com.app.smartswitchmobile.copymydata.transfermydata.R;

import com.bravovan.smartswitch.startups.HomeActivity;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeExitDialogClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        // A null clicked view throws here, before the drawer or dialog is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        activity.getBinding().drawerLayout.close();
        HomeActivity hostActivity = this.activity;
        // getClass() is called only for its null check, so a null activity throws here rather than
        // inside the Dialog constructor.
        hostActivity.getClass();
        Dialog dialog = new Dialog(hostActivity);
        // The binding uses the activity's own inflater, so the layout takes the activity's theme.
        ExitDialogBinding binding = ExitDialogBinding.inflate(hostActivity.getLayoutInflater());
        // It must be requested before setContentView or the
        // dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, the back key and outside touches leave the dialog open, so it
        // closes only through the button listeners.
        dialog.setCancelable(false);
        dialog.setContentView((ConstraintLayout) binding.root);
        ShapeableImageView appIcon = (ShapeableImageView) binding.appIconIv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appIcon, "binding.appIconIv");
        appIcon.setImageResource(R.mipmap.ic_launcher);
        ((TextView) binding.noButton).setOnClickListener(new ClickActionListener(4, dialog));
        ((TextView) binding.yesButton).setOnClickListener(new DialogClickListener2(dialog, hostActivity, 1));
        // getWindow() may return null, so each window call is guarded and is skipped rather than
        // crashing.
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog sizes itself to the
            // layout.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Window window1 = dialog.getWindow();
        if (window1 != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // Unit is the Kotlin empty result that Function1 callers expect from a click callback.
        return Unit.INSTANCE;
    }

    public HomeExitDialogClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
