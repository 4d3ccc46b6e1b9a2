package app.ui2;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.nativead.NativeAdHelper;
import com.bravovan.smartswitch.second_uis.OldNewActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

/**
 * Callback for the ad request OldNewActivity makes when no cached native ad exists.
 */
public final class NativeAdLoadListener implements NativeAdHelper.NativeAdCallback {
    public final OldNewActivity activity;

    public NativeAdLoadListener(OldNewActivity oldNewActivity) {
        this.activity = oldNewActivity;
    }

    @Override
    public final void onAdFailedToLoad(m5.l_2 loadAdError) {
        // Failure is only logged. The cache stays unset, so the next attempt requests again.
        Log.e("ContentValues", "onAdLoadFailed: " + loadAdError);
    }

    @Override
    public final void onAdLoaded(b6.b_2 nativeAds) {
        pd.i_2.f("nativeAds", nativeAds);
        // The ad is cached before inflating, so later config callbacks reuse it instead of
        // requesting another.
        SplashActivity.adLoaderHolder = nativeAds;
        // reading the static field forces class initialization
        int i = OldNewActivity.classInitTrigger;
        NativeAdHelper nativeAdHelper = (NativeAdHelper) this.activity.sessionLazy.getValue();
        OldNewActivity oldNewActivity = this.activity;
        FrameLayout frameLayout = oldNewActivity.getBinding().nativeAd;
        pd.i_2.e("binding.nativeAd", frameLayout);
        ProgressBar progressBar = this.activity.getBinding().loadingAd;
        pd.i_2.e("binding.loadingAd", progressBar);
        TextView textView = this.activity.getBinding().txtloading;
        pd.i_2.e("binding.txtloading", textView);
        nativeAdHelper.getClass();
        NativeAdHelper.inflateNativeAd(oldNewActivity, nativeAds, frameLayout, progressBar, textView);
    }
}
