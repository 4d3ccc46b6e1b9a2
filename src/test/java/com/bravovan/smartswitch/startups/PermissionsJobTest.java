/*
 * Robolectric tests cover PermissionsActivity's two buttons. Allow starts the system
 * all-files-access settings screen for a result, for this package. Proceed disables itself, starts
 * Home with "from" set to "permissions" and finishes. It also has the phone's media queried on
 * background threads, which the tests observe through a stub content provider registered under the
 * "media" authority that records each querying thread. The intent helpers come from SplashJobTest.
 */
package com.bravovan.smartswitch.startups;

import static android.os.Looper.getMainLooper;
import static com.bravovan.smartswitch.startups.SplashJobTest.assertOpens;
import static com.bravovan.smartswitch.startups.SplashJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Issue 4, job 3: Permissions asks for all-files access, and Proceed goes on to Home. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsJobTest {

    @Test
    public void allowAsksForAllFilesAccessAndProceedOpensHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsActivity.class);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        // The permissions list shows four rows.
        assertEquals(4, screen.binding.permissionsRv.getAdapter().getItemCount());

        screen.findViewById(R.id.btn_allow).performClick();
        // A start for a result is recorded on the activity's shadow, not the application's, so it
        // is read from there.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        assertEquals("package:" + screen.getPackageName(), asked.intent.getDataString());
        assertEquals(501, asked.requestCode);

        screen.findViewById(R.id.btn_proceed).performClick();
        // The button is checked straight after the tap, before idling, so it is disabled at once
        // and a second tap has nothing to act on.
        assertFalse("a second tap cannot start Home twice", screen.binding.btnProceed.isEnabled());
        Intent home = nextStarted();
        assertOpens(HomeActivity.class, home);
        assertEquals("permissions", home.getStringExtra("from"));
        assertTrue(screen.isFinishing());
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        // After 1.5 s of idling, the loading label text and the two hidden views are checked.
        assertEquals("loading.", screen.binding.loadingLabel.getText().toString());
        // native_ad_permission is off: no native ad loads, so its placeholder never shows
        assertEquals(View.GONE, screen.binding.loadingAd.getVisibility());
        assertEquals(View.GONE, screen.binding.txtloading.getVisibility());
    }

    /** Proceed has the phone's media loaded off the main thread. */
    @Test
    public void proceedLoadsThePhonesMediaOffTheMainThread() throws Exception {
        // The list is static and shared by every provider instance, so it is emptied before this
        // test.
        MediaQueries.threads.clear();
        // Registered under "media", MediaStore's authority, so the activity's media queries reach
        // this stub instead of a real store.
        Robolectric.setupContentProvider(MediaQueries.class, "media");
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        screen.findViewById(R.id.btn_proceed).performClick();
        // Each round idles the looper for 100 ms of virtual time and then sleeps 20 ms of real
        // time, 20 rounds in all, so worker threads get real time to run their queries.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(MediaQueries.threads.size() >= 4); // audios, videos, images, files
        // If any query had run on the main looper's thread, that thread would be in the list.
        assertFalse(MediaQueries.threads.contains(getMainLooper().getThread()));
    }

    /** The phone's MediaStore, empty; it notes the threads that query it. */
    public static class MediaQueries extends ContentProvider {
        /**
         * A copy-on-write list because worker threads add to it while the test thread reads it.
         */
        static final List<Thread> threads = new CopyOnWriteArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            threads.add(Thread.currentThread());
            // Returns an empty cursor with the requested columns, or "_id" when no projection is
            // given, so every media query finds no rows.
            return new MatrixCursor(projection == null ? new String[] {"_id"} : projection);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

}
