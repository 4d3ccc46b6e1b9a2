// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; not served by the Maven registry): FirebaseMessaging.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** No server: topic subscriptions succeed locally, a token cannot be had. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /** m (token store), g (auto-init) and a (app) serve only an SDK branch of a merged callback class. */
    public static com.google.firebase.messaging.a_2 m;
    public final a_2 g = new a_2();
    public final com.google.firebase.FirebaseApp a = new com.google.firebase.FirebaseApp();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    public Task<String> getToken() {
        return Tasks.forException(new Exception("Messaging stand-in: no server to issue a token"));
    }

    /** AutoInit: a() initialises, c is the explicit flag (none set). */
    public static class a_2 {
        public Boolean c;

        public synchronized void a() {
        }
    }
}
