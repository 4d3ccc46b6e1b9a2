package app.gallery;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ads.nativead.NativeAdHelper;

import com.bravovan.smartswitch.second_uis.others.NetworkActivity;
import com.bravovan.smartswitch.startups.SplashActivity;

import databinding.ActivityNetworkBinding;

import m5.l_2;

import pd.i_2;

/**
 * Shows a loaded native ad in the network screen's ad container with its loading indicator.
 */
public final class AdLoadCallback implements NativeAdHelper.NativeAdCallback {
    public final NetworkActivity activity;

    public AdLoadCallback(NetworkActivity networkActivity) {
        this.activity = networkActivity;
    }

    @Override // ads.nativead.NativeAdHelper.NativeAdCallback
    public final void onAdLoaded(b6.b_2 nativeAds) {
        i_2.f("nativeAds", nativeAds);
        // Stores the ad in a static field on SplashActivity, so it outlives this activity and is
        // visible to other screens.
        SplashActivity.nativeAd = nativeAds;
        NetworkActivity networkActivity = this.activity;
        int requestCode = NetworkActivity.REQUEST_CODE;
        NativeAdHelper nativeAdHelper = networkActivity.helperLazy.a();
        NetworkActivity networkActivity2 = this.activity;
        ActivityNetworkBinding activityNetworkBinding = networkActivity2.binding;
        // The binding must be set before an ad loads; a null binding makes i_2.j throw, so the
        // throw null after it is never reached.
        if (activityNetworkBinding == null) {
            i_2.j("binding");
            throw null;
        }
        FrameLayout frameLayout = activityNetworkBinding.nativeAd;
        i_2.e("binding.nativeAd", frameLayout);
        ActivityNetworkBinding activityNetworkBinding2 = this.activity.binding;
        if (activityNetworkBinding2 == null) {
            i_2.j("binding");
            throw null;
        }
        ProgressBar progressBar = activityNetworkBinding2.loadingAd;
        i_2.e("binding.loadingAd", progressBar);
        ActivityNetworkBinding activityNetworkBinding3 = this.activity.binding;
        if (activityNetworkBinding3 != null) {
            // Gets the ad container, progress bar and loading text from the same binding, re-read
            // each time, and uses the helper's lazily created instance.
            nativeAdHelper.showNativeAd(networkActivity2, nativeAds, frameLayout, progressBar, activityNetworkBinding3.txtloading);
        } else {
            i_2.j("binding");
            throw null;
        }
    }

    @Override // ads.nativead.NativeAdHelper.NativeAdCallback
    public final void onAdFailedToLoad(l_2 error) {
        // A failed load is only logged; the container and progress bar are left as they are.
        Log.e("ContentValues", "onAdLoadFailed: " + error);
    }
}
