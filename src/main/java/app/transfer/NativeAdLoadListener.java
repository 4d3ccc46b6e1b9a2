/*
 * Receives the outcome of a native ad request made for the clone screen. A loaded ad is saved in
 * SplashActivity.sharedAdHolder, which ResultCallback checks so it can reuse the ad instead of
 * loading another, and is then shown in the screen's ad frame; a failure is only logged.
 */
package app.transfer;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import ads.nativead.NativeAdHelper;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadListener implements NativeAdHelper.NativeAdCallback {
    public final DeviceGarnonoActivity activity;

    public NativeAdLoadListener(DeviceGarnonoActivity deviceGarnonoActivity) {
        this.activity = deviceGarnonoActivity;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAds");
        SplashActivity.sharedAdHolder = nativeAd;
        // The helper comes from a Kotlin Lazy on the activity, so it is created on first use and
        // the same instance is used by ResultCallback.
        NativeAdHelper nativeAdHelper = this.activity.nativeAdHelperLazy.getValue();
        DeviceGarnonoActivity deviceGarnonoActivity = this.activity;
        FrameLayout frameLayout = deviceGarnonoActivity.getBinding().nativeAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAd");
        ProgressBar progressBar = this.activity.getBinding().loadingAd;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingAd");
        TextView textView = this.activity.getBinding().txtloading;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtloading");
        // The ad frame, loading spinner and loading text all come from the activity's binding and
        // are handed to the helper together.
        nativeAdHelper.inflateNativeAd(deviceGarnonoActivity, nativeAd, frameLayout, progressBar, textView);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the loading views are left as they were, and no retry is made here.
        Log.e("ContentValues", "onAdLoadFailed: " + loadAdError);
    }
}
