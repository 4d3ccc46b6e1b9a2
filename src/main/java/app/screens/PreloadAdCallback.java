/*
 * Stores each loaded native ad in one of SplashActivity's static fields chosen by slot; a failed
 * load only logs, leaving the field as it was.
 */
package app.screens;

import android.util.Log;

import ads.nativead.NativeAdHelper;

import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a preloaded native ad for a later screen: slot 0 receive, 1 clone, 2 network.
 */
public final class PreloadAdCallback implements NativeAdHelper.NativeAdCallback {
    public final int slot;

    public PreloadAdCallback(int slot) {
        this.slot = slot;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        if (slot == 0) {
            SplashActivity.nativeAdReceive = nativeAd;
        } else if (slot == 1) {
            SplashActivity.nativeAdClone = nativeAd;
        } else {
            SplashActivity.nativeAdNetwork = nativeAd;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("ContentValues", "onAdLoadFailed: " + error);
    }
}
