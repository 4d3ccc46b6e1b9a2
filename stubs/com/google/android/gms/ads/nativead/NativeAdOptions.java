// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): NativeAdOptions.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    /**
     * Read here as public fields, where the SDK's class offers getters such as
     * getAdChoicesPlacement().
     */
    public final int adChoicesPlacement;
    public final VideoOptions videoOptions;
    public final boolean customMuteThisAd;

    NativeAdOptions(Builder b) {
        adChoicesPlacement = b.placement;
        videoOptions = b.video;
        customMuteThisAd = b.customMute;
    }

    public static final class Builder {
        int placement = 1;
        VideoOptions video;
        boolean customMute;

        public Builder setAdChoicesPlacement(int placement) {
            this.placement = placement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.video = videoOptions;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean request) {
            this.customMute = request;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
