package com.bravovan.smartswitch.second_uis;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.core.TransferDataUtils;
import app.media2.AudioCache;
import app.media2.DeviceApplications;
import app.media2.DeviceFiles;
import app.media2.ImageCache;
import app.media2.VideoLibrary;

/**
 * The phone's MediaStore (authority "media") for tests: rows added with {@link #add} are served to
 * content://media/external/{video,images,audio}/media[/id] and content://media/external/file[/id],
 * with the columns the caller asks for.
 */
public class MediaRowsProvider extends ContentProvider {

    static final class Row {
        /**
         * kind is the uri segment it is served under: video, images, audio or file.
         */
        final String kind, name, bucket, bucketId, mime;
        final long id, size;
        final File file;
        long added; // date_added (s), 0 unless dated

        Row(String kind, long id, String name, String bucket, String bucketId, String mime, File file, long size) {
            this.kind = kind; this.id = id; this.name = name; this.bucket = bucket;
            this.bucketId = bucketId; this.mime = mime; this.file = file; this.size = size;
        }

        Object value(String column) {
            switch (column) {
                case "_id": return id;
                case "_data": return file.getAbsolutePath();
                case "_display_name": return name;
                case "bucket_display_name": return bucket;
                case "bucket_id": return bucketId;
                case "mime_type": return mime;
                case "_size": return size;
                case "relative_path": return "DCIM/" + bucket + "/";
                case "album_id": return 1L;
                case "date_added": return added;
                // Every other column, date_added aside, reads as 0.
                default: return 0L; // dates
            }
        }
    }

    static final List<Row> rows = new ArrayList<>();
    /** Every cursor this provider has served, to see that the app closes them. */
    static final List<Cursor> served = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * A row of kind video, images, audio or file whose uri opens its file (through the resolver's
     * stream registry: a ParcelFileDescriptor cannot be closed on this JVM without opening
     * java.io), with the file's own length as its size unless one is given.
     */
    static void add(String kind, long id, String name, String bucket, String bucketId, String mime, File file, long... size) {
        // With no size given, the row's size is the file's length at the time it is added.
        rows.add(new Row(kind, id, name, bucket, bucketId, mime, file, size.length > 0 ? size[0] : file.length()));
        // File rows live at external/file/{id}, the others at external/{kind}/media/{id}. This
        // matches what match() parses.
        Uri uri = Uri.parse("content://media/external/" + (kind.equals("file") ? "file/" : kind + "/media/") + id);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a missing file surfaces when
                // the stream is opened.
                throw new RuntimeException(e);
            }
        });
    }

    /** Dates the last added row: its date_added, in seconds. */
    static void dated(long seconds) {
        // Needs at least one row added first, or this throws.
        rows.get(rows.size() - 1).added = seconds;
    }

    /** A file of the given size with random bytes, to be served behind a row. */
    static File file(File dir, String name, int size) throws IOException {
        byte[] bytes = new byte[size];
        // Seeded by size, so a file of a given size always has the same bytes and reruns compare
        // equal.
        new Random(size).nextBytes(bytes);
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /** Forgets the rows, the app's media caches and its transfer lists (static, shared by tests). */
    static void clear() {
        rows.clear();
        served.clear();
        forgetLoaded();
    }

    /** Forgets what the app's loaders and picks hold, as a new process starts. */
    static void forgetLoaded() {
        TransferDataUtils.fileList = new ArrayList<>();
        TransferDataUtils.receivedFileList = new ArrayList<>();
        TransferDataUtils.pendingList = new ArrayList<>();
        TransferDataUtils.pendingBytes = 0;
        TransferDataUtils.selectedBytes = 0;
        ImageCache.imagesMap = new HashMap<>();
        ImageCache.folderIds = new ArrayList<>();
        ImageCache.count = 0;
        ImageCache.totalSize = 0;
        VideoLibrary.videosByFolder = new HashMap<>();
        VideoLibrary.folderIds = new ArrayList<>();
        VideoLibrary.videoCount = 0;
        VideoLibrary.totalSize = 0;
        AudioCache.audiosMap = new HashMap<>();
        AudioCache.folderIds = new ArrayList<>();
        AudioCache.count = 0;
        AudioCache.totalSize = 0;
        DeviceFiles.files = new ArrayList<>();
        DeviceFiles.fileCount = 0;
        DeviceFiles.totalSize = 0;
        DeviceApplications.apps = new ArrayList<>();
        DeviceApplications.appCount = 0;
    }

    /**
     * The last segment is the id unless it is the collection name ("media" or "file"), in which
     * case every row of the kind matches. A uri with one segment has kind "" and so matches no
     * row.
     */
    private static List<Row> match(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "";
        String id = segments.get(segments.size() - 1);
        boolean item = !"media".equals(id) && !"file".equals(id);
        List<Row> result = new ArrayList<>();
        for (Row row : rows) {
            if (row.kind.equals(kind) && (!item || String.valueOf(row.id).equals(id))) result.add(row);
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A null projection gets these columns, the ones a caller reading a whole row expects.
        String[] columns = projection != null ? projection
                : new String[]{"_id", "_data", "_display_name", "bucket_display_name", "bucket_id", "mime_type", "_size"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Row row : match(uri)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.value(columns[i]);
            cursor.addRow(values);
        }
        // Kept after building, so a test can check each served cursor is closed.
        served.add(cursor);
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
