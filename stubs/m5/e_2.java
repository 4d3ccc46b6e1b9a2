// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): AdLoader under the SDK's obfuscated name m5.e_2.
package m5;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import b6.b_2;

/** a(request) = loadAd: answers "no fill" through the listener's b(), or a native ad when tests let it. */
public class e_2 {
    private final a_2 builder;

    e_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(f_2 request) {
        final b_2.c_2 onLoaded = builder.nativeListener;
        final d_2 listener = builder.adListener;
        final boolean fill = MobileAds.testFill();
        MobileAds.post(() -> {
            if (fill) {
                if (onLoaded != null) {
                    onLoaded.a(new b_2("Test ad", "Test ad body", "Open"));
                }
                if (listener != null) {
                    listener.e();
                }
            } else if (listener != null) {
                listener.b(MobileAds.noFill());
            }
        });
    }

    /** AdLoader.Builder(Context, adUnitId): b() forNativeAd, c() withAdListener, a() build. */
    public static class a_2 {
        b_2.c_2 nativeListener;
        d_2 adListener;
        NativeAdOptions options;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(b_2.c_2 listener) {
            nativeListener = listener;
            return this;
        }

        public a_2 c(d_2 listener) {
            adListener = listener;
            return this;
        }

        public a_2 withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            options = nativeAdOptions;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
