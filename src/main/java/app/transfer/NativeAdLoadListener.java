package app.transfer;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import b6.NativeAd;
import ads.nativead.NativeAdHelper;
import m5.LoadAdError;
import pd.Intrinsics;

public final class NativeAdLoadListener implements NativeAdHelper.NativeAdCallback {
    public final DeviceGarnonoActivity activity;

    public NativeAdLoadListener(DeviceGarnonoActivity deviceGarnonoActivity) {
        this.activity = deviceGarnonoActivity;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter("nativeAds", nativeAd);
        // Stores the ad in the shared holder so later screens can reuse it instead of loading
        // again.
        SplashActivity.sharedAdHolder = nativeAd;
        NativeAdHelper nativeAdHelper = (NativeAdHelper) this.activity.nativeAdHelperLazy.getValue();
        DeviceGarnonoActivity deviceGarnonoActivity = this.activity;
        FrameLayout frameLayout = deviceGarnonoActivity.getBinding().nativeAd;
        Intrinsics.checkNotNullExpressionValue("binding.nativeAd", frameLayout);
        ProgressBar progressBar = this.activity.getBinding().loadingAd;
        Intrinsics.checkNotNullExpressionValue("binding.loadingAd", progressBar);
        TextView textView = this.activity.getBinding().txtloading;
        Intrinsics.checkNotNullExpressionValue("binding.txtloading", textView);
        nativeAdHelper.inflateNativeAd(deviceGarnonoActivity, nativeAd, frameLayout, progressBar, textView);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load only logs; the loading views stay as they were.
        Log.e("ContentValues", "onAdLoadFailed: " + loadAdError);
    }
}
