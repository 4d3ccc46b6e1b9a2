/*
 * Tests, under Robolectric, what the app does with incoming push messages and with device-admin
 * enabling. Each push is handed straight to a FirebaseFcm service that Robolectric creates, and
 * the test then reads what was posted from the shadow NotificationManager. One test taps the
 * posted notification and checks that it opens SplashActivity, using nextStarted and assertOpens
 * from HomeJobTest. Another sends a push whose image URL cannot be reached and checks that the
 * text still arrives. The last drives MyDeviceAdminReceiver directly and reads the latest toast.
 */
package com.bravovan.smartswitch.helpers;

import static com.bravovan.smartswitch.startups.HomeJobTest.assertOpens;
import static com.bravovan.smartswitch.startups.HomeJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.content.Intent;

import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

/** Issue 11: a push message becomes a notification that opens Splash; the device-admin toast. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAndAdminJobTest {

    @Test
    public void aPushMessagePostsANotificationThatOpensSplashFromFcm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseFcm service = Robolectric.setupService(FirebaseFcm.class);
        // The message has no data entries, and its notification part has no image, so no fetch
        // happens before posting.
        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap(),
                new RemoteMessage.Notification("New version", "Faster transfers", null)));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification must be posted, and it is read back under id 1.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Faster transfers", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content PendingIntent makes Robolectric record the activity it targets, and
        // nextStarted then takes that intent off the list.
        notification.contentIntent.send();
        Intent opened = nextStarted();
        assertOpens(SplashActivity.class, opened);
        // The "from" extra tells Splash that the launch came from a push, with the value "fcm".
        assertEquals("fcm", opened.getStringExtra("from"));
    }

    /** Issue 27: an image that cannot be fetched still leaves the notification, without its picture. */
    @Test
    public void aPushWhoseImageCannotBeFetchedStillPostsItsNotification() throws Exception {
        // Binding port 0 on loopback gets a free port from the OS, and try-with-resources closes
        // the socket at once, so a later connection to that port is refused and the image fetch
        // fails without waiting on a remote host.
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        FirebaseFcm service = Robolectric.setupService(FirebaseFcm.class);
        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap(),
                new RemoteMessage.Notification("New version", "Faster transfers", "http://127.0.0.1:" + port + "/banner.png")));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Even though the picture failed to load, there is still exactly one notification and its
        // body text is unchanged.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Faster transfers", shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void enablingDeviceAdminShowsItsToast() {
        Application app = RuntimeEnvironment.getApplication();
        // The enable action goes straight into onReceive, with no broadcast dispatch in between.
        new MyDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        assertEquals("Admin is enabled", ShadowToast.getTextOfLatestToast());
    }
}
