// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): LoadAdError under the SDK's obfuscated name m5.l_2.
package m5;

public class l_2 extends b_2 {
    public l_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
