/*
 * Handles clicks for two cases chosen by action. Action 0 treats target as a HomeActivity and
 * opens the app's store listing; any other value treats target as a Dialog and dismisses it. The
 * target's type must match the action, or the cast throws ClassCastException.
 */
package app.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravovan.smartswitch.startups.HomeActivity;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 selects the rate branch; any other value selects plain dismissal.
     */
    public final int action;
    /**
     * A HomeActivity for action 0, a Dialog otherwise.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    HomeActivity activity = (HomeActivity) this.target;
                    // Called before either launch, so it runs even if both launches fail.
                    activity.onRateDialogAction();
                    try {
                        // The market scheme needs an installed app that handles it. Without one,
                        // startActivity throws ActivityNotFoundException and the catch below
                        // retries with the web URL.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                        Dialog dialog = activity.rateDialog;
                        // rateDialog may be null, in which case nothing is dismissed; the
                        // dismissal happens only after a launch has succeeded.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: open the store page in a browser instead.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        Dialog dialog = activity.rateDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            default:
                {
                    Dialog dialog = (Dialog) this.target;
                    dialog.dismiss();
                    return;
                }
        }
    }

    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
