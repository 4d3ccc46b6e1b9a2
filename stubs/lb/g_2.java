// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not served by the Maven registry): FirebaseRemoteConfigSettings under the SDK's obfuscated name lb.g_2.
package lb;

public class g_2 {
    public final long minimumFetchIntervalInSeconds;

    public g_2(a_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.interval;
    }

    /** FirebaseRemoteConfigSettings.Builder; a(seconds) = setMinimumFetchIntervalInSeconds. */
    public static class a_2 {
        protected long interval = 43200L;

        public a_2 a(long seconds) {
            interval = seconds;
            return this;
        }
    }
}
