// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): FormError under the SDK's obfuscated name d9.f_2.
package d9;

/** Field a = the message. */
public class f_2 {
    public final int code;
    public final String a;

    public f_2(int code, String message) {
        this.code = code;
        this.a = message;
    }
}
