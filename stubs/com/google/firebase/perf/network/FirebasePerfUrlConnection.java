// Stand-in for Firebase Performance (com.google.firebase:firebase-perf; not served by the Maven registry): FirebasePerfUrlConnection.
package com.google.firebase.perf.network;

/** Nothing is measured: the connection comes back unchanged. */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
