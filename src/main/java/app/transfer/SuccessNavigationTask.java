/*
 * Ends a successful receive on the clone screen: hides the progress views and builds an intent to
 * SuccessActivity with from set to receive, then hands it to the interstitial helper's
 * showAndNavigate.
 */
package app.transfer;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.second_uis.SuccessActivity;

import ads.nativead.InterstitialAdHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SuccessNavigationTask implements Runnable {
    public final DeviceGarnonoActivity activity;
    public final ObjectRef<ProgressBar> progressBar;

    public SuccessNavigationTask(DeviceGarnonoActivity deviceGarnonoActivity, ObjectRef<ProgressBar> progressBar) {
        this.activity = deviceGarnonoActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.progressBar, "$progressBar");
        this.activity.getBinding().progressLayout.setVisibility(View.GONE);
        // The progress bar holder may be empty, so the bar is hidden only when present.
        ProgressBar bar = this.progressBar.element;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        Intent intent = new Intent(this.activity, SuccessActivity.class).putExtra("from", "receive")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(this@DeviceClonni\u2026.FLAG_ACTIVITY_CLEAR_TOP)");
        // sessionHelper is a late-initialised property; if unset this throws using the name
        // interstialAd and no navigation happens.
        InterstitialAdHelper interstialAd = this.activity.sessionHelper;
        if (interstialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstialAd");
            throw null;
        }
        interstialAd.showAndNavigate(this.activity, intent);
    }
}
