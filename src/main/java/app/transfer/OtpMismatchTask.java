/*
 * Returns the clone screen to its connect state after a code mismatch: the connect layout is shown
 * again, the progress, code and wait layouts are hidden, and a toast asks the user to reconnect.
 */
package app.transfer;

import android.view.View;
import android.widget.ProgressBar;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;

import utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class OtpMismatchTask implements Runnable {
    public final DeviceGarnonoActivity activity;
    public final ObjectRef<ProgressBar> progressBar;

    public OtpMismatchTask(DeviceGarnonoActivity deviceGarnonoActivity, ObjectRef<ProgressBar> progressBar) {
        this.activity = deviceGarnonoActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.progressBar, "$progressBar");
        this.activity.getBinding().connectLayout.setVisibility(View.VISIBLE);
        this.activity.getBinding().progressLayout.setVisibility(View.GONE);
        // The shared holder may still be empty if no progress bar was stored in it, so the bar is
        // hidden only when present.
        ProgressBar bar = this.progressBar.element;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        this.activity.getBinding().codeLayout.setVisibility(View.GONE);
        this.activity.getBinding().waitLayout.setVisibility(View.GONE);
        ToastHelper.showToast(this.activity, this.activity.getString(R.string.otp_is_not_matched_reconnect));
    }
}
