// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): AdRequest under the SDK's obfuscated name m5.f_2 (new f_2(new f_2.a_2())).
package m5;

public class f_2 {
    public f_2(a_2 builder) {
    }

    /** AdRequest.Builder. */
    public static class a_2 {
    }
}
