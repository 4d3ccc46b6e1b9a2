package app.ui2;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passing true enables it from construction, so it takes back presses while registered.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final AppGalleryActivity activity;

    public BackPressCallback(AppGalleryActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Page index 3 wraps to 1 and any other value is incremented; whether the activity closes
        // is decided below.
        if (HomeActivity.pageIndex == 3) {
            HomeActivity.pageIndex = 1;
        } else {
            HomeActivity.pageIndex++;
        }
        if (activity.getBinding().loadingView.getVisibility() == View.GONE) {
            // The first press with a snackbar showing dismisses it and clears the field, so a later
            // press closes the screen.
            if (activity.snackbar != null) {
                BaseTransientBottomBar bar = activity.snackbar;
                Intrinsics.checkNotNull(bar);
                bar.dismiss();
                activity.snackbar = null;
                return;
            }
            activity.finish();
            return;
        }
        // While the loading view is visible, only a toast is shown.
        ToastHelper.showToast(activity, "please wait a while");
    }
}
