/*
 * Completes the clone screen's remote-config fetch by deciding whether to show a native ad. When
 * the native_ad_receive flag is true, an ad already held in SplashActivity.sharedAdHolder is
 * inflated directly; otherwise a new one is requested with NativeAdLoadListener, which stores it
 * there for later reuse. When the flag is false the whole ad card is hidden.
 */
package app.transfer;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import ads.nativead.NativeAdHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

/**
 * The clone screen's remote-config result: shows the native ad or hides the ad card.
 */
public final class ResultCallback implements
                                                                                               OnCompleteListener {
    /**
     * Only 0 has a branch; any other value makes onComplete do nothing.
     */
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Case 0 expects a DeviceGarnonoActivity target.
        switch (this.kind) {
            case 0: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // The task's result is read only when the task succeeded; a failed fetch still
                // goes on to the flag check, which then reads whatever values the config instance
                // already holds.
                Log.d("zh",
                        task.isSuccessful() ? "Config parameters updated: " + (Boolean) task.getResult() : "Config parameters not updated");
                FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
                // remoteConfig must be set on the activity before this callback runs, or this
                // check throws.
                Intrinsics.checkNotNull(remoteConfig);
                if (remoteConfig.getBoolean("native_ad_receive")) {
                    if (SplashActivity.sharedAdHolder != null) {
                        NativeAdHelper nativeAdHelper = activity.nativeAdHelperLazy.getValue();
                        NativeAd nativeAd = SplashActivity.sharedAdHolder;
                        Intrinsics.checkNotNull(nativeAd);
                        FrameLayout frameLayout = activity.getBinding().nativeAd;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAd");
                        ProgressBar progressBar = activity.getBinding().loadingAd;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingAd");
                        TextView textView = activity.getBinding().txtloading;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtloading");
                        nativeAdHelper.inflateNativeAd(activity, nativeAd, frameLayout, progressBar, textView);
                    } else {
                        NativeAdHelper nativeAdHelper = activity.nativeAdHelperLazy.getValue();
                        // Nothing is shown until NativeAdLoadListener receives the ad; if loading
                        // fails, the loading views stay as they are.
                        String adUnitId = activity.getString(R.string.Mnativeid);
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.Mnativeid)");
                        nativeAdHelper.loadAdWithCallback(activity, adUnitId, new NativeAdLoadListener(activity));
                    }
                } else {
                    activity.getBinding().adLayout.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
