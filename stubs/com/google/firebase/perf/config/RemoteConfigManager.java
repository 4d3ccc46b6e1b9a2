// Stand-in for Firebase Performance (com.google.firebase:firebase-perf; not served by the Maven registry): RemoteConfigManager with its two callback accessors.
package com.google.firebase.perf.config;

/** Performance takes no remote settings here; the callbacks are ignored. */
public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean activated) {
    }

    public static void b(RemoteConfigManager manager, Exception error) {
    }
}
