// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): the UserMessagingPlatform entry under the SDK's obfuscated name d7.a_2 (a(Context).b() = getConsentInformation).
package d7;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final i1_2 information = new i1_2(new n1_2());

    private a_2() {
    }

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public i1_2 b() {
        return information;
    }
}
