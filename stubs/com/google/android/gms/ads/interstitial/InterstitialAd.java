// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

/** A loaded ad shows nothing: show() reports shown, impression and dismissed on the main looper. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The ad unit id and request are ignored; only setTestFill decides.
        final boolean fill = MobileAds.testFill();
        MobileAds.post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void show(Activity activity) {
        MobileAds.reportShown(() -> callback);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }
}
