/*
 * Click function that shares an invitation to the app. It builds a plain-text SEND intent, with
 * the app's display name as the subject and a download message containing a store link as the
 * body, and shows it through the system chooser.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InviteClickListener extends Lambda implements Function1 {

    public final DevicesFoldersActivity activity;

    public InviteClickListener(DevicesFoldersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // Any exception while building or starting the intent is shown as an error toast with its
        // message, and the click still returns Unit.
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name_display));
            // The message starts with a newline, then "Download <display name> from play", a blank
            // line and the link.
            String message = "\nDownload " + activity.getResources().getString(R.string.app_name_display) + " from play" + "\n\nhttps://play.google.com/store/apps/details?id=com.app.smartswitchmobile.copymydata.transfermydata";
            shareIntent.putExtra("android.intent.extra.TEXT", message);
            activity.startActivity(Intent.createChooser(shareIntent, "Choose App "));
        } catch (Exception e) {
            ToastHelper.showError(activity, "Share App " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
