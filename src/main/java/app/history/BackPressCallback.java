package app.history;

import androidx.activity.OnBackPressedCallback;

import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import utils.ToastHelper;

public final class BackPressCallback extends OnBackPressedCallback {
    public final GarnonoHistoryActivity activity;

    public BackPressCallback(GarnonoHistoryActivity garnonoHistoryActivity) {
        super(true);
        this.activity = garnonoHistoryActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        GarnonoHistoryActivity garnonoHistoryActivity = activity;
        // 8 is View.GONE. Back is blocked while the loading view is still shown.
        if (garnonoHistoryActivity.getBinding().loadingView.getVisibility() == 8) {
            activity.finish();
        } else {
            ToastHelper.showMessage(activity, "wait");
        }
    }
}
