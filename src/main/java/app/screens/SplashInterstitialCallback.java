/*
 * Full-screen callback for the splash interstitial. It logs each event and clears adPending when
 * the ad shows. On dismissal it sets the static shouldShowAd flag, navigates onward and drops the
 * ad reference.
 */
package app.screens;

import android.util.Log;

import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashInterstitialCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        SplashActivity.shouldShowAd = true;
        Log.e("TAG", "Ad was dismissed.");
        // Navigation happens only here; a failure to show only logs, so onward navigation on that
        // path must come from elsewhere.
        this.activity.navigateToNextScreen();
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "Admob Interstitial Ad failed to show." + adError.getMessage());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("TAG", "Admob Ad showed fullscreen content.");
        this.activity.adPending = false;
    }
}
