package app.core2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import app.billing.PurchaseStore;

/**
 * App-side entry to the ads SDK: preloads an interstitial for a named placement.
 */
public final class AdSdk {
    /** Loaded interstitials by placement key. */
    private static final Map<String, InterstitialAd> interstitials = new HashMap<>();

    private AdSdk() {
    }

    /** Starts loading the interstitial for the placement unless one is loaded; never for purchasers. */
    public static void loadInterstitial(Activity activity, final String key) {
        // Only a finished load blocks another one. A load still running does not stop a second
        // request for the same key.
        if (PurchaseStore.isPurchased(activity) || interstitials.containsKey(key)) {
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string.inters_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Entries are only added here, so once a key has an ad, later calls for it
                        // return at once.
                        interstitials.put(key, ad);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // Nothing is stored on failure, so the next call for this key requests
                        // again.
                        Log.e("AdSdk", key + ": " + error.getMessage());
                    }
                });
    }
}
