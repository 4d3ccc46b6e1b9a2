// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not served by the Maven registry): FirebaseRemoteConfig.getInstance() under the SDK's obfuscated name b3.z_2.k().
package b3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class z_2 {
    private z_2() {
    }

    public static FirebaseRemoteConfig k() {
        return FirebaseRemoteConfig.getInstance();
    }
}
