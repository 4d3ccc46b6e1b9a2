// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; not served by the Maven registry): FirebaseMessagingService.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** No messages arrive by themselves; a test calls onMessageReceived with its own RemoteMessage. */
public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
