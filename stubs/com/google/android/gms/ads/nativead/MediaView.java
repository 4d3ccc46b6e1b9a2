// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): MediaView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

/** Shows the media content's main image. */
public class MediaView extends FrameLayout {
    private final ImageView image;
    private MediaContent content;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaContent(MediaContent mediaContent) {
        content = mediaContent;
        // Shows only the main image, where the SDK's MediaView can also play the content's video.
        image.setImageDrawable(mediaContent == null ? null : mediaContent.getMainImage());
    }

    public MediaContent getMediaContent() {
        return content;
    }
}
