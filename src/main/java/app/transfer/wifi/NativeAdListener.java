/*
 * Ad callback for the Garnono screen. A loaded native ad is kept in SplashActivity's static holder
 * and rendered into the screen's ad frame together with its loading spinner and text; a failed
 * load is only logged.
 */
package app.transfer.wifi;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.nativead.NativeAdHelper;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAdHelper.NativeAdCallback {
   public final GarnonoActivity activity;

   public NativeAdListener(GarnonoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdLoaded(NativeAd nativeAds) {
      // The static field holds the newest ad, replacing any earlier one.
      SplashActivity.sharedAdHolder = nativeAds;
      NativeAdHelper helper = this.activity.helper.getValue();
      FrameLayout nativeAd = this.activity.getBinding().nativeAd;
      ProgressBar loadingAd = this.activity.getBinding().loadingAd;
      TextView txtloading = this.activity.getBinding().txtloading;
      // getClass throws NullPointerException when helper is null, since the static inflateNativeAd
      // call below does not touch it.
      helper.getClass();
      NativeAdHelper.inflateNativeAd(this.activity, nativeAds, nativeAd, loadingAd, txtloading);
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.e("ContentValues", "onAdLoadFailed: ".concat(String.valueOf(error)));
   }
}
