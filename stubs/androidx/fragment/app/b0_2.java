// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): FullScreenContentCallback under the SDK's obfuscated name androidx.fragment.app.b0_2 (not AndroidX).
package androidx.fragment.app;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** m() = dismissed, o(b_2) = failed to show, s() = showed. */
public abstract class b0_2 extends FullScreenContentCallback {
    public void m() {
    }

    public void o(m5.b_2 adError) {
    }

    public void s() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        m();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        o(adError instanceof m5.b_2 ? (m5.b_2) adError
                : new m5.b_2(adError.getCode(), adError.getMessage(), adError.getDomain()));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        s();
    }
}
