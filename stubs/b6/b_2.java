// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): the native ad (NativeAd) under the SDK's obfuscated name b6.b_2.
package b6;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** d() headline, b() body, c() call to action, e() icon, f() media, a() destroy; field c = icon. */
public class b_2 {
    private final String headline;
    private final String body;
    private final String callToAction;
    public final a_2 c;
    private final MediaContent media;
    private boolean destroyed;

    public b_2(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = new a_2(new ColorDrawable(0xFF4285F4));
        this.media = () -> c.b;
    }

    public String d() {
        return headline;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public a_2 e() {
        return c;
    }

    public MediaContent f() {
        return media;
    }

    public void a() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** NativeAd.Image; field b = its drawable. */
    public static class a_2 {
        public final Drawable b;

        public a_2(Drawable drawable) {
            this.b = drawable;
        }
    }

    /** NativeAd.OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
