// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): VideoOptions under the SDK's obfuscated name m5.t_2.
package m5;

public class t_2 {
    public final boolean startMuted;

    public t_2(a_2 builder) {
        this.startMuted = builder.a;
    }

    /** VideoOptions.Builder; field a = start muted. */
    public static class a_2 {
        public boolean a = true;
    }
}
