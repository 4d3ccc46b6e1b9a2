/*
 * Runs the receive gallery screen under Robolectric against an in-memory MediaStore and checks
 * what it lists, what it opens and what details it shows. The nested provider serves rows by kind,
 * applying the loader's folder and MIME filters the way MediaStore would. Each test seeds rows,
 * then calls GalleryLoader.loadAll before building AppGalleryActivity, because the screen reads
 * the loader's static list. setUp and tearDown reset that static list, the shared rows and the
 * default time zone, so that tests do not leak into each other.
 */
package com.bravovan.smartswitch.second_uis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import app.gallery.GalleryLoader;
import com.bravovan.smartswitch.startups.HomeActivity;

/**
 * Job 11, Gallery: the received files (MediaStore rows under the receive folder) listed under
 * their headings, opened with their MIME type, their details shown; and the loader's rules
 * (date units per kind, which files each kind keeps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GalleryJobTest {

    /**
     * The receive folder under DCIM; path() puts seeded files here, so they pass the provider's
     * "_data like" substring check.
     */
    private static final String FOLDER = "Transfer My Data - Phone Clone Data Transfer";
    private Application app;
    private TimeZone zone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        zone = TimeZone.getDefault();
        // Dates are formatted in the default zone, so pinning UTC makes the expected strings
        // fixed; the previous zone is kept and restored in tearDown.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        MediaStoreRows.rows.clear();
        // galleryFiles is static, so it would carry the last test's list into this one unless it
        // is nulled.
        GalleryLoader.galleryFiles = null;
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        MediaStoreRows.rows.clear();
        GalleryLoader.galleryFiles = null;
    }

    // ---- the job ----

    @Test
    public void galleryListsReceivedFilesOpensOneAndShowsDetails() {
        // Images and videos are dated in milliseconds (taken) and audio and files in seconds
        // (added); the unused date is 0.
        row("images", 1, "beach.jpg", "image/jpeg", 5_000, 1_700_000_000_000L, 0);
        row("video", 2, "clip.mp4", "video/mp4", 2_500_000, 1_600_000_000_000L, 0);
        row("audio", 3, "song.mp3", "audio/mpeg", 4_000, 0, 1_500_000_000L);
        row("file", 4, "report.pdf", "application/pdf", 3_000, 0, 1_400_000_000L);

        AppGalleryActivity gallery = openGallery();
        RecyclerView list = gallery.getBinding().recyclerView;
        // Headings come first in each kind's group, so the row views are indexed 0 heading, 1
        // beach.jpg, 3 clip.mp4, 7 report.pdf.
        assertEquals(Arrays.asList("# Images", "beach.jpg", "# Videos", "clip.mp4", "# Audios", "song.mp3",
                "# Files", "report.pdf"), shown(list));

        list.getChildAt(1).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://media/external/images/media/1", open.getDataString());
        assertEquals("image/jpeg", open.getType());

        // The option icon on a row shows its details in a snackbar; the looper has to be idled
        // before the snackbar's view is filled in.
        list.getChildAt(3).findViewById(R.id.option_iv).performClick();
        shadowOf(getMainLooper()).idle();
        View details = gallery.snackbar.getView();
        assertTrue(gallery.snackbar.isShownOrQueued());
        assertEquals("clip.mp4", text(details, R.id.name_tv));
        assertEquals(path("clip.mp4"), text(details, R.id.path_tv));
        // 2_500_000 bytes shows as "2.50 Mb", so the size is divided by 1_000_000, not by
        // 1_048_576.
        assertEquals("2.50 Mb", text(details, R.id.size_tv));
        assertEquals("video/mp4", text(details, R.id.extension_tv));
        // 1_600_000_000_000 ms in UTC is 13/09/2020 12:26:40, which shows datetaken is read as
        // milliseconds.
        assertEquals("13/09/2020 12:26:40", text(details, R.id.date_tv));
        details.findViewById(R.id.perform_btn).performClick();
        open = shadowOf(gallery).getNextStartedActivity();
        assertEquals("content://media/external/video/media/2", open.getDataString());
        assertEquals("video/mp4", open.getType());

        // Files are opened by a file-provider uri (package + ".provider") built from their path,
        // not by a MediaStore uri.
        list.getChildAt(7).performClick();
        open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".provider", open.getData().getAuthority());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void galleryWithNothingReceivedShowsItsEmptyText() {
        // The eighth field puts this file outside the receive folder, so the "_data like" check
        // drops it and nothing is listed.
        row("images", 1, "elsewhere.jpg", "image/jpeg", 5_000, 1_700_000_000_000L, 0, "/sdcard/DCIM/Camera/");
        AppGalleryActivity gallery = openGallery();
        assertEquals(View.VISIBLE, gallery.getBinding().emptyView.getVisibility());
        assertEquals(View.GONE, gallery.getBinding().recyclerView.getVisibility());
    }

    // ---- the rules it rests on ----

    /**
     * Images and videos are dated by DATE_TAKEN (ms), audios and files by DATE_ADDED (s); files keep
     * only the document/app MIME types; gifs, 3gp, ogg, empty and sub-KB images are left out.
     */
    @Test
    public void loaderDatesAndFilters() {
        // Each dated row uses the same instant, 1_300_000_000_000 ms or 1_300_000_000 s, so the
        // formatted date matches only if each kind uses its own unit.
        row("images", 1, "a.png", "image/png", 2_000, 1_300_000_000_000L, 0);
        row("images", 2, "b.gif", "image/gif", 2_000, 1_300_000_000_000L, 0);
        // 999 bytes is just under 1 KB, so it tests the lower size bound.
        row("images", 3, "tiny.png", "image/png", 999, 1_300_000_000_000L, 0);
        row("video", 4, "c.3gp", "video/3gpp", 2_000, 1_300_000_000_000L, 0);
        row("audio", 5, "d.ogg", "audio/ogg", 2_000, 0, 1_300_000_000L);
        row("audio", 6, "e.wav", "audio/wav", 0, 0, 1_300_000_000L);
        // Of the two file rows only the apk is expected; notes.txt is missing from the result, so
        // text/plain is not among the kept types.
        row("file", 7, "app.apk", "application/vnd.android.package-archive", 2_000, 0, 1_300_000_000L);
        row("file", 8, "notes.txt", "text/plain", 2_000, 0, 1_300_000_000L);
        GalleryLoader.loadAll(app);
        List<String> loaded = new ArrayList<>();
        for (GalleryLoader.GalleryFile f : GalleryLoader.getGalleryFiles()) {
            loaded.add(f.fileName + "|" + f.fileAddedDate + "|" + f.mimeType);
        }
        // 1_300_000_000 s in UTC is 13/03/2011 07:06:40; heading entries carry an empty date and
        // MIME type.
        String date = "|13/03/2011 07:06:40|";
        assertEquals(Arrays.asList("Images||", "a.png" + date + "image/png", "Videos||", "Audios||",
                "Files||", "app.apk" + date + "application/vnd.android.package-archive"), loaded);
    }

    // ---- helpers ----

    /** As Home's drawer opens it: the app's loader call, then the screen, which shows the list after 1.5 s. */
    private AppGalleryActivity openGallery() {
        // The loader runs before the activity is built, because the screen reads the list the
        // loader has already filled.
        GalleryLoader.loadAll(app);
        AppGalleryActivity gallery = Robolectric.buildActivity(AppGalleryActivity.class,
                new Intent(app, AppGalleryActivity.class)).setup().get();
        // 1.6 s gets past the screen's 1.5 s delay, after which the loading view is gone and the
        // list is bound.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.GONE, gallery.getBinding().loadingView.getVisibility());
        return gallery;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row view holds both a heading and a file name; the heading is visible only on
            // heading rows.
            boolean heading = row.findViewById(R.id.heading_tv).getVisibility() == View.VISIBLE;
            shown.add(heading ? "# " + text(row, R.id.heading_tv) : text(row, R.id.file_name_tv));
        }
        return shown;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Builds the same absolute path the loader's folder filter expects: public DCIM, then the
     * folder, then the name.
     */
    private static String path(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FOLDER + "/" + name).getAbsolutePath();
    }

    /**
     * Stores the row in the provider's eight-field layout, with its data path inside the receive
     * folder.
     */
    private static void row(String kind, long id, String name, String mime, long size, long taken, long added) {
        MediaStoreRows.rows.add(new Object[]{kind, id, name, mime, size, taken, added, path(name)});
    }

    /**
     * Same layout, but the data path is dir + name, so a row can sit outside the receive folder.
     */
    private static void row(String kind, long id, String name, String mime, long size, long taken, long added, String dir) {
        MediaStoreRows.rows.add(new Object[]{kind, id, name, mime, size, taken, added, dir + name});
    }

    /**
     * The phone's MediaStore ("media"): rows of content://media/external/{images,video,audio}/media
     * and external/file, filtered as MediaStore does by the loader's "_data like ?" and "mime_type IN".
     */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Static, so setUp and tearDown clear it; shared by the provider instance and the test.
         */
        static final List<Object[]> rows = new ArrayList<>(); // kind, id, name, mime, size, taken, added, data

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Takes the last selection argument as the folder pattern and strips the % wildcards;
            // this requires the loader to pass a non-empty args array with the like pattern last.
            String like = args[args.length - 1].replace("%", "");
            for (Object[] r : rows) {
                String data = (String) r[7];
                // Segment 1 of the uri path is the kind, "images" for external/images/media and
                // "file" for external/file; the MIME check applies only when the selection has an
                // IN list and then needs the type quoted in it.
                if (!r[0].equals(uri.getPathSegments().get(1)) || !data.contains(like)
                        || (selection.contains("mime_type IN") && !selection.contains("'" + r[3] + "'"))) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": values[i] = r[1]; break;
                        case "_display_name": values[i] = r[2]; break;
                        case "mime_type": values[i] = r[3]; break;
                        case "_size": values[i] = r[4]; break;
                        case "datetaken": values[i] = r[5]; break;
                        case "date_added": values[i] = r[6]; break;
                        case "_data": values[i] = data; break;
                        // The bucket is the name of the parent folder of the data path, so
                        // received rows get the receive folder's name.
                        case "bucket_display_name": values[i] = new File(data).getParentFile().getName(); break;
                        // Any other requested column gets 1L, so an unexpected column never reads
                        // as null.
                        default: values[i] = 1L;
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Details of a name without a dot, the icon of a name with two; once a file was opened, back
     * first closes the open details, then the screen.
     */
    @Test
    public void detailsOfAnyNameAndBackClosesThemBeforeTheScreen() {
        // HomeActivity.pageIndex is static and set before the screen opens.
        HomeActivity.pageIndex = 1;
        row("images", 1, "beach", "image/jpeg", 5_000, 1_700_000_000_000L, 0);
        row("video", 2, "my.clip.mp4", "video/mp4", 2_500_000, 1_600_000_000_000L, 0);
        AppGalleryActivity gallery = openGallery();
        RecyclerView list = gallery.getBinding().recyclerView;
        // "my.clip.mp4" has two dots; its icon is still the video one, so the extension is taken
        // from the text after the last dot.
        ImageView icon = list.getChildAt(3).findViewById(R.id.file_icon_tv);
        assertEquals(R.drawable.ic_videos_all, shadowOf(icon.getDrawable()).getCreatedFromResId());
        list.getChildAt(3).performClick();
        assertEquals("content://media/external/video/media/2", shadowOf(gallery).getNextStartedActivity().getDataString());

        list.getChildAt(1).findViewById(R.id.option_iv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("beach", text(gallery.snackbar.getView(), R.id.name_tv));
        // The first back press dismisses the open details and sets snackbar to null, leaving the
        // screen open; only the second back press finishes it.
        gallery.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(gallery.isFinishing());
        assertNull(gallery.snackbar);
        gallery.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(gallery.isFinishing());
    }

}
