/*
 * Tests the History screen, GarnonoHistoryActivity, end to end against the app's Room database
 * singleton GarnonoDb. Each test fills the database through the suspending DAO insert, blocked on
 * from Java with runBlocking, and then builds the activity with a "from" extra that picks the
 * first tab. Because loading is delayed, the tests advance the main looper's clock with settle
 * before reading any rows. The remaining helpers find the single visible row, expand it to its
 * file list and read text views by id. The singleton instance is closed and nulled before and
 * after every test, so no database state carries over from one test to the next.
 */
package com.bravovan.smartswitch.rooms.history;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;
import com.bravovan.smartswitch.rooms.models.GarnonoDb;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;
import com.google.gson.JsonSyntaxException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.garnono.dao.GarnonoDataListConverter;
import app.garnono.dao.GarnonoTableDao;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Job 10, History: rows written through the app's own DAO as the transfer code writes them, shown
 * under the Sent / Received tabs, expanded to their files, a received APK sent to the installer;
 * and the rules it rests on (the tab choice and loading gate, the JSON file-list column).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    /**
     * This is the Robolectric application, fetched again for each test in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resetDb();
    }

    @After
    public void tearDown() {
        resetDb();
    }

    /**
     * Closing the instance and nulling the static field makes the next getInstance call build a
     * new database object instead of reusing the one from the previous test.
     */
    private static void resetDb() {
        if (GarnonoDb.instance != null) GarnonoDb.instance.close();
        GarnonoDb.instance = null;
    }

    // ---- the job ----

    @Test
    public void historyFromHomeShowsSentThenReceivedAndInstallsReceivedApk() throws Exception {
        // The received APK has to exist under the receive folder, because the install intent is
        // built from that file. Asserting that createNewFile returns true also proves the file was
        // not already there.
        File apk = new File(receiveFolder(), "game.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        // The size string keeps its leading space, and that space shows in the row text: "Sent" +
        // " 2 of " + " 2 KB" + " size" gives "Sent 2 of  2 KB size", with two spaces.
        insert(new GarnonoTable(1, "Device", "Sent", " 2 KB", 2, "01/02/2024 10:00:00 AM", list(
                new GarnonoDataList("photo.jpg", "image/jpeg", " 1 KB", "content://media/external/images/media/5"),
                new GarnonoDataList("Chess", ".apk", " 1 KB", "/data/app/chess/base.apk"))));
        insert(new GarnonoTable(1, "Pixel Phone", "Received", " 3 KB", 2, "02/02/2024 11:00:00 AM", list(
                new GarnonoDataList("song.mp3", ".mp3", " 1 KB", Uri.fromFile(new File(receiveFolder(), "song.mp3")).toString()),
                new GarnonoDataList("game.apk", ".apk", " 2 KB", Uri.fromFile(apk).toString()))));

        // Home's drawer opens History with "from" = "main": the Sent tab
        GarnonoHistoryActivity history = Robolectric.buildActivity(GarnonoHistoryActivity.class,
                new Intent(app, GarnonoHistoryActivity.class).putExtra("from", "main")).setup().get();
        // Moving the looper clock 1.5 s forward runs the delayed load, after which the loading
        // view is hidden.
        settle(1500);
        assertEquals(View.GONE, history.getBinding().loadingView.getVisibility());
        View row = onlyRow(history);
        // The row's badge shows initials. The single word "Device" gives its first two letters,
        // "De", while the two words of "Pixel Phone" give "PP".
        assertEquals("De", text(row, R.id.cn_tv));
        assertEquals("Device", text(row, R.id.comelete_cn_tv));
        assertEquals("Sent 2 of  2 KB size", text(row, R.id.detail_tv));
        assertEquals("01/02/2024 10:00:00 AM", text(row, R.id.date_tv));
        RecyclerView files = expand(row);
        assertEquals(Arrays.asList("photo.jpg", "Chess"), names(files));
        // The second file of the Sent record is the Chess app, and tapping it starts nothing.
        files.getChildAt(1).performClick(); // a sent app is not installed from here
        assertNull(shadowOf(history).getNextStartedActivity());

        // After the first load has finished, switching tabs needs only a short settle.
        history.getBinding().receiveTab.performClick();
        settle(100);
        row = onlyRow(history);
        assertEquals("PP", text(row, R.id.cn_tv));
        assertEquals("Received 2 of  3 KB size", text(row, R.id.detail_tv));
        files = expand(row);
        assertEquals(Arrays.asList("song.mp3", "game.apk"), names(files));

        // installs not allowed yet: the unknown-sources settings of this app first
        files.getChildAt(1).performClick();
        // Because the shadow PackageManager does not yet allow package installs, tapping the
        // received APK first opens this app's unknown-sources settings page, addressed by a
        // "package:" URI.
        Intent settings = shadowOf(history).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Coming back from settings with RESULT_OK shows the "Install now..." toast.
        shadowOf(history).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("Install now...", ShadowToast.getTextOfLatestToast());

        // Once installs are allowed, the same tap starts ACTION_VIEW with the package-archive MIME
        // type. The URI goes through the app's "<package>.provider" FileProvider authority and
        // carries a read grant.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        files.getChildAt(1).performClick();
        Intent install = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app.getPackageName() + ".provider", install.getData().getAuthority());
        // The path is passed as the assertion message so that a mismatch shows the actual URI
        // path.
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/game.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // ---- the rules it rests on ----

    /** Any "from" but "main" opens on Received; tabs and back wait for the load; an empty tab says so. */
    @Test
    public void tabChoiceLoadingGateAndEmptyTab() throws Exception {
        // Only a Received row exists, so the Sent tab has nothing in it.
        insert(new GarnonoTable(1, "Pixel", "Received", " 1 KB", 1, "03/02/2024", list(
                new GarnonoDataList("a.txt", ".txt", " 1 KB", "file:///a.txt"))));
        GarnonoHistoryActivity history = Robolectric.buildActivity(GarnonoHistoryActivity.class,
                new Intent(app, GarnonoHistoryActivity.class).putExtra("from", "receive")).setup().get();
        // Before the load finishes, a tab click only toasts "wait", and a back press does not
        // finish the screen.
        history.getBinding().sentTab.performClick();
        assertEquals("wait", ShadowToast.getTextOfLatestToast());
        history.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(history.isFinishing());

        settle(1500);
        // Any "from" value other than "main" opens on Received, which is drawn white while the
        // unselected Sent tab is gray.
        assertEquals(app.getColor(R.color.white), history.getBinding().receiveTab.getCurrentTextColor());
        assertEquals(app.getColor(R.color.gray), history.getBinding().sentTab.getCurrentTextColor());
        assertEquals("Pixel", text(onlyRow(history), R.id.comelete_cn_tv));

        history.getBinding().sentTab.performClick();
        settle(100);
        // An empty tab shows the no-data text and hides the list, and once loading is over a back
        // press does finish the activity.
        assertEquals(View.VISIBLE, history.getBinding().tvNoData.getVisibility());
        assertEquals(View.GONE, history.getBinding().filesTypesRv.getVisibility());
        history.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(history.isFinishing());
    }

    /** The file list goes to its JSON column and back whole; no list stays null; each insert is a new row. */
    @Test
    public void fileListColumnRoundTrip() throws Exception {
        // The names test non-ASCII characters, embedded quotes and percent-escapes, and the second
        // entry has a null size and a null path. The JSON column has to bring all of them back
        // unchanged for the list equality below to hold.
        ArrayList<GarnonoDataList> files = list(
                new GarnonoDataList("Ünïcode \"name\".pdf", ".pdf", " 1.5 MB", "file:///x/%20y.pdf"),
                new GarnonoDataList("Maps", ".apk", null, null));
        insert(new GarnonoTable(1, "A", "Received", " 2 MB", 2, "d1", files));
        // This row has no size, no date and a null file list, and both nulls must come back as
        // null rather than as empty values.
        insert(new GarnonoTable(1, "B", "Received", null, 0, null, null));
        List<GarnonoTable> rows = GarnonoDb.getInstance(app).getDao().getAllTablesByConnectionType("Received");
        assertEquals(2, rows.size());
        // Both rows were built with 1 as their first argument, yet they are stored under different
        // ids.
        assertTrue(rows.get(0).getId() != rows.get(1).getId());
        assertEquals(files, rows.get(0).getGarnonoDataList());
        assertNull(rows.get(1).getGarnonoDataList());
        assertNull(rows.get(1).getTotalSize());

        // The converter reads an empty string as a null list and rejects a second JSON value after
        // the first with JsonSyntaxException.
        assertNull(GarnonoDataListConverter.fromJson(""));
        try {
            GarnonoDataListConverter.fromJson("[] []");
            fail("trailing content accepted");
        } catch (JsonSyntaxException expected) {
        }
    }

    /** Initials of any name; a row that showed a record without files still opens the next one's. */
    @Test
    public void rowsShowInitialsOfAnyNameAndReusedRowsStillOpen() throws Exception {
        // The name has leading and doubled spaces but still gives "PP". This record has zero files
        // and a null list, so its row hides the open arrow.
        insert(new GarnonoTable(1, " Pixel  Phone", "Sent", " 1 KB", 0, "d1", null));
        insert(new GarnonoTable(1, "A", "Received", " 1 KB", 1, "d2", list(
                new GarnonoDataList("a.txt", ".txt", " 1 KB", "file:///a.txt"))));
        GarnonoHistoryActivity history = Robolectric.buildActivity(GarnonoHistoryActivity.class,
                new Intent(app, GarnonoHistoryActivity.class).putExtra("from", "main")).setup().get();
        settle(1500);
        View row = onlyRow(history);
        assertEquals("PP", text(row, R.id.cn_tv));
        assertEquals(View.GONE, row.findViewById(R.id.iv_open).getVisibility());

        // The Received record may be shown in the row view just used for the fileless Sent record.
        // Its open arrow must be visible again, and expanding it must list its file.
        history.getBinding().receiveTab.performClick();
        settle(100);
        assertEquals("A", text(onlyRow(history), R.id.cn_tv));
        assertEquals(View.VISIBLE, onlyRow(history).findViewById(R.id.iv_open).getVisibility());
        assertEquals(Arrays.asList("a.txt"), names(expand(onlyRow(history))));
    }

    // ---- helpers ----

    /** As the transfer code does: GarnonoDb.getInstance(..).getDao().insertTable(row) (suspending). */
    private void insert(GarnonoTable row) throws Exception {
        GarnonoTableDao dao = GarnonoDb.getInstance(app).getDao();
        // runBlocking calls the Kotlin suspend function from Java by passing the lambda's
        // continuation to insertTable, and it blocks until the insert is done.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertTable(row, cont));
    }

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        // This is a growable copy, because Arrays.asList is fixed-size and the model classes take
        // an ArrayList.
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * This is the DCIM subfolder where received files are written. CloneJobTest checks the same
     * path.
     */
    private static File receiveFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Transfer My Data - Phone Clone Data Transfer");
    }

    private static void settle(long millis) {
        // idleFor moves the Robolectric main looper's clock forward and runs every task that comes
        // due in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The list has to be visible and hold exactly one row, and that row is returned.
     */
    private static View onlyRow(GarnonoHistoryActivity history) {
        RecyclerView rows = history.getBinding().filesTypesRv;
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, rows.getChildCount());
        return rows.getChildAt(0);
    }

    /**
     * The open arrow is clicked and 100 ms are allowed to pass. Afterwards the nested file list
     * and the close arrow must both be visible.
     */
    private static RecyclerView expand(View row) {
        row.findViewById(R.id.iv_open).performClick();
        settle(100);
        RecyclerView files = row.findViewById(R.id.list_rv);
        assertEquals(View.VISIBLE, files.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_close).getVisibility());
        return files;
    }

    private static List<String> names(RecyclerView files) {
        List<String> names = new ArrayList<>();
        // The file names are collected in the order the nested list shows them.
        for (int i = 0; i < files.getChildCount(); i++) names.add(text(files.getChildAt(i), R.id.data_tv));
        return names;
    }

    /**
     * This throws if the id is missing from parent or the view is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
