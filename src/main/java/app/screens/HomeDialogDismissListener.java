/*
 * Click listener that reports the rate dialog action to the home activity and then dismisses its
 * rate dialog, if one is set, without opening the store.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.bravovan.smartswitch.startups.HomeActivity;

public final class HomeDialogDismissListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeDialogDismissListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;

        activity.onRateDialogAction();
        Dialog dialog = activity.rateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

}
