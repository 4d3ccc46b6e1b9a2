// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** loadAd answers "no fill" through the listener's onAdFailedToLoad, or a native ad when tests let it. */
public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request and never reaches the network: the fill flag read at this call decides
     * the outcome, and the callbacks run later on the main looper.
     */
    public void loadAd(AdRequest request) {
        final NativeAd.OnNativeAdLoadedListener onLoaded = builder.nativeListener;
        final AdListener listener = builder.adListener;
        final boolean fill = MobileAds.testFill();
        MobileAds.post(() -> {
            if (fill) {
                if (onLoaded != null) {
                    onLoaded.onNativeAdLoaded(new NativeAd("Test ad", "Test ad body", "Open"));
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } else if (listener != null) {
                listener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;
        NativeAdOptions options;

        /**
         * Context and ad unit id are dropped, and the options kept below are never read.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            options = nativeAdOptions;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
