/*
 * Drives the Store picking screen under Robolectric against a content provider seeded with seven
 * media rows and two installed packages. It checks what each tab, folder chip and search shows,
 * what lands in TransferDataUtils' pick lists, and where Send and back lead. setUp seeds
 * MediaRowsProvider, runs the app's five loaders and waits until the app and file lists, which
 * fill later, are ready, so every test starts from the same static caches; tearDown clears the
 * provider rows. The helpers read RecyclerView children after idling the main looper, so they see
 * only rows that are laid out. The later tests run loaders again or add rows to check totals,
 * order, cursor closing and missing names.
 */
package com.bravovan.smartswitch.second_uis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.startups.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.TransferDataUtils;
import app.gallery.FileInfoCallback;
import app.gallery.FileInfoReader;
import app.media.FolderAdapter;
import app.media.MediaAdapter;
import app.media2.AudioCache;
import app.media2.DeviceApplications;
import app.media2.DeviceFiles;
import app.media2.ImageCache;
import app.media2.VideoLibrary;
import app.screens.FileStorageAdapter;

/**
 * Job 6, the picking half: Store lists the phone's images, videos, audios, apps and files, with
 * folder chips and a search, and hands the picks to the Wi-Fi transfer screen; and its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    private Application app;
    private File media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static provider first, so the rows seeded below are the whole set whatever an
        // earlier test class left behind.
        reset();
        Robolectric.setupContentProvider(MediaRowsProvider.class, "media");
        // Real files are written under the app's files dir, so each row's path points at something
        // with a readable size.
        media = new File(app.getFilesDir(), "media");
        media.mkdirs();
        // folder names differ from their bucket ids
        MediaRowsProvider.add("images", 1, "sunset.jpg", "Camera", "11", "image/jpeg", file("sunset.jpg", 2_000));
        // Both Camera images share bucket "11", which is why the Camera chip later yields exactly
        // two rows.
        MediaRowsProvider.add("images", 2, "beach.jpg", "Camera", "11", "image/jpeg", file("beach.jpg", 3_000));
        MediaRowsProvider.add("images", 3, "shot.png", "Screenshots", "22", "image/png", file("shot.png", 4_000));
        MediaRowsProvider.add("video", 4, "party.mp4", "Movies", "33", "video/mp4", file("party.mp4", 5_000));
        MediaRowsProvider.add("audio", 5, "song.mp3", "Music", "44", "audio/mpeg", file("song.mp3", 6_000));
        // Both documents share bucket "55"; these two rows are the only files, matching the wait
        // for DeviceFiles.files.size() == 2.
        MediaRowsProvider.add("file", 6, "report.pdf", "Documents", "55", "application/pdf", file("report.pdf", 7_000));
        MediaRowsProvider.add("file", 7, "notes.docx", "Documents", "55", "application/msword", file("notes.docx", 8_000));
        // Each package gets a real 9,000-byte apk file; the wait below only requires at least
        // these two apps.
        install("com.example.notes", "Notes");
        install("com.example.chess", "Chess");
        // the app's own loaders, as PermissionsActivity.moveToMain calls them
        DeviceApplications.INSTANCE.loadApps(app);
        AudioCache.loadAudios(app);
        VideoLibrary.loadVideos(app);
        ImageCache.loadImages(app);
        DeviceFiles.INSTANCE.loadFiles(app);
        // Only apps and files are waited for; the image, video and audio caches are read by the
        // tests with no further wait.
        waitFor(() -> DeviceApplications.apps.size() >= 2 && DeviceFiles.files.size() == 2, "apps and files loaded");
    }

    @After
    public void tearDown() {
        reset();
    }

    private static void reset() {
        MediaRowsProvider.clear();
    }

    // ---- helpers ----

    private File file(String name, int size) throws Exception {
        // Delegates to MediaRowsProvider.file for a file of the given byte size under media, whose
        // File is then passed as the row's path.
        return MediaRowsProvider.file(media, name, size);
    }

    /** A user app with an icon that asks for a permission, as the apps list takes them. */
    private void install(String packageName, String label) throws Exception {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        info.icon = android.R.drawable.sym_def_app_icon;
        // Both source dirs point at the same file, so whichever one the apps list reads, it finds
        // a real apk of known size.
        info.sourceDir = info.publicSourceDir = file(packageName + ".apk", 9_000).getAbsolutePath();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.versionName = "1.0";
        pkg.requestedPermissions = new String[]{"android.permission.INTERNET"};
        pkg.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(pkg);
    }

    /**
     * Polls for up to 20 seconds of wall time: each round advances the paused main looper by 50 ms
     * so posted UI work runs, checks the condition, then sleeps 20 ms so background loaders get
     * time; on timeout the test fails naming what it waited for.
     */
    private static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so it ends the test instead of being
                // swallowed by the loop.
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Store as Home's send card (through Reminder) opens it. */
    private static StoreActivity openStore() {
        // Mirrors the intent used when Store opens on the Images tab: "from" is "Images",
        // "position" 0, and NEW_TASK because it is started from the application context.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("from", "Images").putExtra("position", 0);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        // setup() runs create, start and resume; the extra 100 ms idle lets list work posted
        // during resume bind its rows before the caller reads them.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return store;
    }

    /**
     * Collects only attached children, so rows scrolled off screen are not returned; the cast
     * holds for every tab, apps included, since all of them are read this way.
     */
    private static List<MediaAdapter.MediaViewHolder> rows(StoreActivity store) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = store.getBinding().dataRv;
        List<MediaAdapter.MediaViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((MediaAdapter.MediaViewHolder) list.getChildViewHolder(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<String> shown(StoreActivity store) {
        List<String> names = new ArrayList<>();
        for (MediaAdapter.MediaViewHolder row : rows(store)) names.add(row.binding.dataTv.getText().toString());
        // Sorting in natural String order makes the checks order-free, e.g. {"sunset.jpg",
        // "beach.jpg"} becomes ["beach.jpg", "sunset.jpg"].
        names.sort(null);
        return names;
    }

    private static MediaAdapter.MediaViewHolder row(StoreActivity store, String name) {
        for (MediaAdapter.MediaViewHolder row : rows(store)) {
            if (row.binding.dataTv.getText().toString().equals(name)) return row;
        }
        // The error lists what was shown, so a failure tells which rows were actually on screen.
        throw new AssertionError(name + " not shown in " + shown(store));
    }

    /** Taps a category tab: 0 Images, 1 Videos, 2 Audios, 3 Apps, 4 Files. */
    private static void category(StoreActivity store, int position) {
        // Clicks the tab's item view; the tab at that adapter position must already be laid out.
        store.getBinding().filesTypesRv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void folderChip(StoreActivity store, String name) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView chips = store.getBinding().foldersRv;
        for (int i = 0; i < chips.getChildCount(); i++) {
            FolderAdapter.FolderViewHolder chip = (FolderAdapter.FolderViewHolder) chips.getChildViewHolder(chips.getChildAt(i));
            if (chip.getBinding().label.getText().toString().equals(name)) {
                // The click goes to the chip's inner button, not its item view, matched by the
                // label text.
                chip.getBinding().button.performClick();
                return;
            }
        }
        throw new AssertionError("no folder chip " + name);
    }

    /**
     * Unsorted: fileList keeps the order picks were made in, which the first test checks.
     */
    private static List<String> picked() {
        List<String> names = new ArrayList<>();
        for (GarnonoDataList entry : TransferDataUtils.fileList) names.add(entry.getFileName());
        return names;
    }

    // ---- the job ----

    @Test
    public void picksAcrossCategoriesAndSendsToTheWifiScreen() {
        // Picks one item in three of the five tabs, unpicks one, and sends; the pick lists must
        // survive tab switches.
        StoreActivity store = openStore();
        folderChip(store, "Camera");
        assertEquals(Arrays.asList("beach.jpg", "sunset.jpg"), shown(store));
        // A tap on the thumbnail picks the image; the apps tab uses its radio button instead.
        row(store, "sunset.jpg").binding.dataIv.performClick();

        category(store, 1);
        assertEquals(Arrays.asList("party.mp4"), shown(store));
        row(store, "party.mp4").binding.dataIv.performClick();

        category(store, 2);
        assertEquals(Arrays.asList("song.mp3"), shown(store));

        category(store, 3);
        // containsAll because the package manager may list apps beyond the two installed here.
        assertTrue(shown(store).containsAll(Arrays.asList("Chess", "Notes")));
        row(store, "Notes").binding.selectUnselectIv.performClick();

        category(store, 4);
        assertEquals(Arrays.asList("notes.docx", "report.pdf"), shown(store));
        // Three pending picks so far: sunset.jpg, party.mp4 and Notes; the audio and file tabs
        // were only viewed.
        assertEquals(3, TransferDataUtils.pendingList.size());

        // unpick the video
        category(store, 1);
        // A second tap on the same thumbnail unpicks it, removing it from both pendingList and
        // fileList.
        row(store, "party.mp4").binding.dataIv.performClick();

        assertEquals(2, TransferDataUtils.pendingList.size());
        assertEquals(Arrays.asList("sunset.jpg", "Notes"), picked());
        // The count is padded to two digits: two picks give "(02)".
        assertEquals(store.getString(R.string.selected_files) + "(02)", store.getBinding().tvSelectedCount.getText().toString());

        store.getBinding().btnSend.performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(GarnonoActivity.class.getName(), next.getComponent().getClassName());
        // The Wi-Fi transfer screen is told it was opened to send.
        assertEquals("send", next.getStringExtra("from"));
    }

    /** Issue 15: a later start from the launcher, all granted before: Home loads the phone's files for its list and Store. */
    @Test
    public void aLaterStartLoadsThePhonesFilesForHomesListAndStore() throws Exception {
        // Both resets undo the record of setUp's load, so the launch below behaves as a fresh
        // later start.
        MediaRowsProvider.forgetLoaded();
        HomeActivity.mediaLoaded = false;
        SplashJobTest.setOnline(true);
        SplashJobTest.setGranted(true);
        SplashActivity splash = SplashJobTest.launch();
        SplashJobTest.waitFor("the start button", () -> splash.binding.btnStart.getVisibility() == View.VISIBLE);
        splash.binding.btnStart.performClick();
        // The splash closes itself once Start is tapped; its next intent is then read.
        SplashJobTest.waitFor("the next screen", splash::isFinishing);
        Intent next = SplashJobTest.nextStarted();
        assertEquals("splash", next.getStringExtra("from"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        RecyclerView storage = home.getBinding().storageRv;
        // Storage rows hold 3 images, 1 video, 1 audio, the app count and 2 files, in that order,
        // once Home's own load has finished.
        waitFor(() -> DeviceFiles.files.size() == 2 && DeviceApplications.apps.size() >= 2
                && counts(storage).equals(Arrays.asList(3, 1, 1, DeviceApplications.appCount, 2)), "Home's counts");
        // The first storage row is Images; its click starts Store, built here from Home's own
        // intent.
        storage.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent images = shadowOf(home).getNextStartedActivity();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, images).setup().get();
        assertTrue(shown(store).containsAll(Arrays.asList("beach.jpg", "sunset.jpg")));
    }

    /** The storage rows' counts (the screen shows only the first rows). */
    private static List<Integer> counts(RecyclerView storage) {
        List<Integer> counts = new ArrayList<>();
        // Reads the adapter's items rather than views, so rows not laid out still count.
        for (FileStorageAdapter.FileStorageItem row : ((FileStorageAdapter) storage.getAdapter()).items) counts.add(row.count);
        return counts;
    }

    // ---- the rules ----

    @Test
    public void folderChipNarrowsTheListToThatFolder() {
        StoreActivity store = openStore();
        // Each chip replaces the filter rather than adding to it: Screenshots then Camera shows
        // only Camera's two images.
        folderChip(store, "Screenshots");
        assertEquals(Arrays.asList("shot.png"), shown(store));
        folderChip(store, "Camera");
        assertEquals(Arrays.asList("beach.jpg", "sunset.jpg"), shown(store));
    }

    @Test
    public void searchFiltersByNameAndClosingItBringsTheListBack() {
        StoreActivity store = openStore();
        category(store, 4);
        store.getBinding().searchBtn.performClick();
        // "REP" matches "report.pdf" regardless of case; the wait covers filtering that lands
        // after later looper turns.
        store.getBinding().editText.setText("REP");
        waitFor(() -> shown(store).equals(Arrays.asList("report.pdf")), "search result");
        // Closing the search restores the whole Files list.
        store.getBinding().closeBtn.performClick();
        waitFor(() -> shown(store).equals(Arrays.asList("notes.docx", "report.pdf")), "full list");
    }

    @Test
    public void pickingTogglesAnItemAndSendOrBackFollowThePicks() {
        StoreActivity store = openStore();
        category(store, 4);

        // With no picks, Send only shows a toast and starts nothing.
        store.getBinding().btnSend.performClick();
        assertEquals("Please select at least one file", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(store).getNextStartedActivity());

        row(store, "report.pdf").binding.selectUnselectIv.performClick();
        assertEquals(Arrays.asList("report.pdf"), picked());
        // Picking also flags the entry in the DeviceFiles cache, not just the transfer lists.
        assertTrue(DeviceFiles.files.stream().anyMatch(f -> f.selected));
        row(store, "report.pdf").binding.selectUnselectIv.performClick();
        assertTrue(TransferDataUtils.pendingList.isEmpty());
        assertTrue(TransferDataUtils.fileList.isEmpty());
        // Unpicking the only pick empties both lists and resets the count to "(00)".
        assertEquals(store.getString(R.string.selected_files) + "(00)", store.getBinding().tvSelectedCount.getText().toString());

        // back with a pick asks first; cancel stays on the screen
        row(store, "notes.docx").binding.selectUnselectIv.performClick();
        store.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(store.getString(R.string.go_back), ((TextView) ask.findViewById(R.id.title)).getText().toString());
        // Cancel dismisses the dialog and leaves the screen open with the pick kept.
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(store.isFinishing());

        // with nothing picked, back leaves at once
        row(store, "notes.docx").binding.selectUnselectIv.performClick();
        store.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(store.isFinishing());
    }

    @Test
    public void itemSizesUseDecimalUnitsUpToGigabytes() {
        // Sizes divide by 1000 per unit and drop the fraction: 999,999 bytes shows "999 Kb", not
        // "1 Mb"; 2,000,000,000 shows "2 Gb".
        assertEquals("999 Kb", ImageCache.formatSize(999_999L));
        assertEquals("500 Mb", ImageCache.formatSize(500_000_000L));
        assertEquals("2 Gb", ImageCache.formatSize(2_000_000_000L));
        assertEquals("500 Mb", AudioCache.formatSize(500_000_000L));
        assertEquals("2 Gb", AudioCache.formatSize(2_000_000_000L));
    }

    /** Issue 25: a search runs past a file with no name. */
    @Test
    public void searchSkipsAFileWithNoName() {
        // Added straight to the static cache with a null name, so the Files tab shows three rows
        // and the search must step over the nameless one.
        DeviceFiles.files.add(new DeviceFiles.FileData(8, "Documents", "55", null,
                Uri.parse("content://media/external/file/8"), "/sdcard/8", "text/plain", "1 Kb", ""));
        StoreActivity store = openStore();
        category(store, 4);
        assertEquals(3, rows(store).size());
        store.getBinding().searchBtn.performClick();
        store.getBinding().editText.setText("REP");
        waitFor(() -> shown(store).equals(Arrays.asList("report.pdf")), "search result");
    }

    /** Issue 25: a row that showed a file and now shows an image picks that image from its radio button. */
    @Test
    public void aRecycledRowsRadioPicksTheImageItShows() {
        StoreActivity store = openStore();
        // Opening Files first binds rows to file items, which the image rows then reuse.
        category(store, 4);
        assertEquals(Arrays.asList("notes.docx", "report.pdf"), shown(store));
        category(store, 0);
        folderChip(store, "Camera");
        // Picking through the reused row's radio must pick the image it now shows, not the file it
        // showed before.
        row(store, "sunset.jpg").binding.selectUnselectIv.performClick();
        assertEquals(Arrays.asList("sunset.jpg"), picked());
    }

    /** Issue 26: a reload starts the totals afresh, and every loader closes its cursor. */
    @Test
    public void reloadingKeepsTheTotalsAndClosesTheCursors() {
        // One cursor per cursor loader run by setUp; the apps loader queries the package manager
        // instead.
        assertEquals(4, MediaRowsProvider.served.size()); // setUp's loaders: audios, videos, images, files
        // Iterated while holding the list's own lock.
        synchronized (MediaRowsProvider.served) {
            for (android.database.Cursor cursor : MediaRowsProvider.served) assertTrue(cursor.isClosed());
        }
        // A second video load must report 5,000 bytes, party.mp4's size alone, not 10,000 from
        // adding to the previous total.
        VideoLibrary.loadVideos(app);
        assertEquals(5_000, VideoLibrary.totalSize);
    }

    /** Issue 26: an audio in a one-letter folder is listed and the audios after it still load. */
    @Test
    public void anAudioInAOneLetterFolderDoesNotEndTheLoad() throws Exception {
        // "X" has a one-letter folder name; "Demos" comes after it, so a load that stopped at "X"
        // would count 2, not 3.
        MediaRowsProvider.add("audio", 8, "take.mp3", "X", "88", "audio/mpeg", file("take.mp3", 6_000));
        MediaRowsProvider.add("audio", 9, "demo.mp3", "Demos", "99", "audio/mpeg", file("demo.mp3", 6_000));
        AudioCache.loadAudios(app);
        assertEquals(3, AudioCache.count);
        // Folder ids keep cursor order: the seeded song's "44", then "88" and "99".
        assertEquals(Arrays.asList("44", "88", "99"), AudioCache.folderIds);
    }

    /** Issue 26: files are listed newest first by the day they were added, across months and years. */
    @Test
    public void filesAreListedNewestFirst() throws Exception {
        // Each dated call follows the add it dates.
        MediaRowsProvider.add("file", 8, "older.pdf", "Documents", "55", "application/pdf", file("older.pdf", 1_000));
        MediaRowsProvider.dated(1_703_073_600L); // 20/12/2023
        MediaRowsProvider.add("file", 9, "newer.pdf", "Documents", "55", "application/pdf", file("newer.pdf", 1_000));
        MediaRowsProvider.dated(1_704_456_000L); // 05/01/2024
        DeviceFiles.INSTANCE.loadFiles(app);
        waitFor(() -> DeviceFiles.files.size() == 4, "files reloaded");
        List<String> names = new ArrayList<>();
        for (DeviceFiles.FileData f : DeviceFiles.files) names.add(f.displayName);
        // newer.pdf, dated 2024, leads, then older.pdf from 2023, then the two seeded files.
        assertEquals(Arrays.asList("newer.pdf", "older.pdf", "report.pdf", "notes.docx"), names);
    }

    /** Issue 26: when a file's details cannot be read, the caller hears that it is missing. */
    @Test
    public void unreadableFileDetailsAreReportedAsNoFile() throws Exception {
        // An image row with a null display name but a real file.
        MediaRowsProvider.add("images", 8, null, "Camera", "11", "image/jpeg", file("noname.jpg", 2_000));
        // A one-element array so the anonymous callback can set a flag the test reads.
        boolean[] noFile = {false};
        FileInfoReader.queryFileInfo(app, android.net.Uri.parse("content://media/external/images/media/8"), new FileInfoCallback() {
            @Override public void onFileInfo(long bytes, long mb, String name) { }
            @Override public void onNoFile() { noFile[0] = true; }
        });
        // Checked right after the call returns, so the callback must be invoked before
        // queryFileInfo returns.
        assertTrue(noFile[0]);
    }
}
