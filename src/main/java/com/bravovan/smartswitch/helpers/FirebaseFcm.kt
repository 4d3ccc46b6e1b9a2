package com.bravovan.smartswitch.helpers

import android.util.Log
import app.core.sendNotificationCoroutine
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/**
 * Turns each push message into one notification (sendNotificationCoroutine) whose tap opens
 * SplashActivity with "from" = "fcm". Title, text and image come from the message's notification,
 * else from its data keys "title", "body", "image". FCM calls this on a worker thread, so it
 * waits for the notification (and its image download) to finish.
 */
class FirebaseFcm : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notification = message.notification
        // Example: a data-only message carrying just "body" = "Hi" gets the app name as title,
        // "Hi" as text and no image; a message with neither gets an empty text.
        val title = notification?.title ?: message.data["title"] ?: getString(R.string.app_name_display)
        val body = notification?.body ?: message.data["body"] ?: ""
        val image = notification?.imageUrl?.toString() ?: message.data["image"]
        try {
            // runBlocking keeps onMessageReceived from returning before the notification is
            // posted.
            runBlocking { sendNotificationCoroutine(this@FirebaseFcm, image, this@FirebaseFcm, title, title, body) }
        } catch (e: Exception) {
            // A notification that cannot be built or posted is logged and dropped.
            Log.e("FirebaseFcm", "notification not posted: ${e.message}")
        }
    }
}
