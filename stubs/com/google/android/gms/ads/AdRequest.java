// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): AdRequest.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
