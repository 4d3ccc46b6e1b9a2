/*
 * An immutable set of native-ad request options, copied field by field from a mutable Builder in
 * the constructor. Later reassignments of the Builder's fields don't reach an options object that
 * is already built.
 */
package app.ads.parcel;

import com.google.android.gms.ads.VideoOptions;

@Deprecated
public final class NativeAdOptions {
    public final int adChoicesPlacement;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final boolean returnUrlsForImages;
    public final int videoOptions;
    public final VideoOptions mediaAspectRatio;
    public final boolean customMuteThisAd;

    public NativeAdOptions(final Builder builder) {
        this.returnUrlsForImages = builder.returnUrlsForImages;
        this.imageOrientation = builder.imageOrientation;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.videoOptions = builder.videoOptions;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.customMuteThisAd = builder.customMuteThisAd;
    }

    public static final class Builder {
        /**
         * These are the values used for any field left unset: returnUrlsForImages,
         * requestMultipleImages and customMuteThisAd are false, imageOrientation is -1,
         * adChoicesPlacement is 0, videoOptions is 1 and mediaAspectRatio is null.
         */
        public boolean returnUrlsForImages = false;
        public int imageOrientation = -1;
        public int adChoicesPlacement = 0;
        public boolean requestMultipleImages = false;
        public VideoOptions mediaAspectRatio;
        public int videoOptions = 1;
        public boolean customMuteThisAd = false;
    }
}
