// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; not served by the Maven registry): RemoteMessage.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Built by a test: new RemoteMessage(data, new RemoteMessage.Notification(title, body, imageUrl)). */
public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Unlike the Firebase class, which is built from a Bundle or RemoteMessage.Builder, this stub
     * takes the data map and notification directly, and a null map becomes an empty one.
     */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null ? Collections.emptyMap() : new HashMap<>(data);
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        public Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
