// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): AdListener under the SDK's obfuscated name m5.d_2.
package m5;

/** w0() = clicked, b(l_2) = failed to load, e() = loaded. */
public abstract class d_2 {
    public void w0() {
    }

    public void b(l_2 error) {
    }

    public void e() {
    }
}
