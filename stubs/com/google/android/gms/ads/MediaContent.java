// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): MediaContent.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
