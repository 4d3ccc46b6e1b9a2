/*
 * Back-press handler for the history screen that closes it only after loading has finished and
 * otherwise asks the user to wait.
 */
package app.history;

import android.view.View;
import androidx.activity.OnBackPressedCallback;

import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import utils.ToastHelper;

public final class BackPressCallback extends OnBackPressedCallback {
    public final GarnonoHistoryActivity activity;

    public BackPressCallback(GarnonoHistoryActivity garnonoHistoryActivity) {
        // Passing true registers it enabled, so it intercepts back presses from the moment it is
        // added.
        super(true);
        this.activity = garnonoHistoryActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Back is blocked while the loading view is still shown.
        if (activity.getBinding().loadingView.getVisibility() == View.GONE) {
            activity.finish();
        } else {
            ToastHelper.showMessage(activity, "wait");
        }
    }
}
