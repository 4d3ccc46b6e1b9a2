// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): AdError under the SDK's obfuscated name m5.b_2.
package m5;

import com.google.android.gms.ads.AdError;

/** Field c is the message, as the callers read it. */
public class b_2 extends AdError {
    public final String c;

    public b_2(int code, String message, String domain) {
        super(code, message, domain);
        this.c = message;
    }
}
