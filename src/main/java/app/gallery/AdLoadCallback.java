/*
 * Handles the result of loading a native ad for NetworkActivity. On success it stores the ad in
 * the static SplashActivity.nativeAd field. It then passes the ad, the ad container, the progress
 * bar and the loading text from the activity's binding to NativeAdHelper.inflateNativeAd. On
 * failure it only logs. The activity's binding must already be set when the callback fires, or
 * each binding read throws.
 */
package app.gallery;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ads.nativead.NativeAdHelper;

import com.bravovan.smartswitch.second_uis.others.NetworkActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityNetworkBinding;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback implements NativeAdHelper.NativeAdCallback {
    /**
     * This activity supplies the binding and is passed as the context to inflateNativeAd.
     */
    public final NetworkActivity activity;

    public AdLoadCallback(NetworkActivity networkActivity) {
        this.activity = networkActivity;
    }

    @Override // ads.nativead.NativeAdHelper.NativeAdCallback
    public final void onAdLoaded(NativeAd nativeAds) {
        // A null ad throws here, before the static field is written.
        Intrinsics.checkNotNullParameter(nativeAds, "nativeAds");
        // This is written before any binding check, so the static field keeps this ad even if a
        // missing binding throws below.
        SplashActivity.nativeAd = nativeAds;
        NetworkActivity networkActivity = this.activity;
        NativeAdHelper nativeAdHelper = networkActivity.helperLazy.getValue();
        NetworkActivity networkActivity2 = this.activity;
        ActivityNetworkBinding activityNetworkBinding = networkActivity2.binding;
        // The binding must be set before an ad loads; a null binding throws, so the
        // throw null after it is never reached.
        if (activityNetworkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The container and progress bar are each checked for null separately, so a null view
        // fails with the binding field's name in the message.
        FrameLayout frameLayout = activityNetworkBinding.nativeAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAd");
        ActivityNetworkBinding activityNetworkBinding2 = this.activity.binding;
        if (activityNetworkBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = activityNetworkBinding2.loadingAd;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingAd");
        ActivityNetworkBinding activityNetworkBinding3 = this.activity.binding;
        if (activityNetworkBinding3 != null) {
            // Gets the ad container, progress bar and loading text from the same binding, re-read
            // each time.
            NativeAdHelper.inflateNativeAd(networkActivity2, nativeAds, frameLayout, progressBar, activityNetworkBinding3.txtloading);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // ads.nativead.NativeAdHelper.NativeAdCallback
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only logs under the tag ContentValues, so the progress bar and container stay as they
        // were and no retry is made.
        Log.e("ContentValues", "onAdLoadFailed: " + error);
    }
}
