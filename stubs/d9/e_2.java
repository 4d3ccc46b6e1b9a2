// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): ConsentRequestParameters under the SDK's obfuscated name d9.e_2.
package d9;

public class e_2 {
    public final boolean tagForUnderAgeOfConsent;

    public e_2(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
