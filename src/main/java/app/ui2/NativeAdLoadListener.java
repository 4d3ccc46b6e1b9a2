/*
 * Receives the outcome of a native ad request made for the old/new device screen. On success it
 * stores the ad in a static field of SplashActivity, where TaskResultHandler.onComplete looks for
 * it before requesting another. It then shows the ad in the screen's ad container together with
 * its loading views. On failure it only logs the error.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.nativead.NativeAdHelper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bravovan.smartswitch.second_uis.OldNewActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

public final class NativeAdLoadListener implements NativeAdHelper.NativeAdCallback {
    public final OldNewActivity activity;

    public NativeAdLoadListener(OldNewActivity oldNewActivity) {
        this.activity = oldNewActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("ContentValues", "onAdLoadFailed: " + loadAdError);
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAds) {
        Intrinsics.checkNotNullParameter(nativeAds, "nativeAds");
        // The ad is cached before it is inflated, so the next config check in
        // TaskResultHandler.onComplete finds it and reuses it instead of making a new request.
        SplashActivity.oldNewNativeAd = nativeAds;
        NativeAdHelper nativeAdHelper = (NativeAdHelper) this.activity.nativeAdHelperLazy.getValue();
        OldNewActivity oldNewActivity = this.activity;
        FrameLayout frameLayout = oldNewActivity.getBinding().nativeAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAd");
        ProgressBar progressBar = this.activity.getBinding().loadingAd;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingAd");
        TextView textView = this.activity.getBinding().txtloading;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtloading");
        // getClass serves only to throw if the lazily created helper is null. inflateNativeAd
        // itself is static and does not use the instance.
        nativeAdHelper.getClass();
        NativeAdHelper.inflateNativeAd(oldNewActivity, nativeAds, frameLayout, progressBar, textView);
    }
}
