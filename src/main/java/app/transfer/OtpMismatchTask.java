package app.transfer;

import android.view.View;
import android.widget.ProgressBar;

import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;

import f.ToastHelper;
import pd.Intrinsics;
import pd.ObjectRef;

public final class OtpMismatchTask implements Runnable {
    public final DeviceGarnonoActivity activity;
    public final ObjectRef<ProgressBar> progressBar;

    public OtpMismatchTask(DeviceGarnonoActivity deviceGarnonoActivity, ObjectRef<ProgressBar> ref) {
        this.activity = deviceGarnonoActivity;
        this.progressBar = ref;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter("this$0", this.activity);
        Intrinsics.checkNotNullParameter("$progressBar", this.progressBar);
        // Resets to the connect screen, hiding progress, code and wait layouts so a new connection
        // can start.
        this.activity.getBinding().connectLayout.setVisibility(View.VISIBLE);
        this.activity.getBinding().progressLayout.setVisibility(View.GONE);
        ProgressBar bar = this.progressBar.element;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        this.activity.getBinding().codeLayout.setVisibility(View.GONE);
        this.activity.getBinding().waitLayout.setVisibility(View.GONE);
        ToastHelper.showToast(this.activity, "otp_is_not_matched_reconnect");
    }
}
