/*
 * Queries the device's external video store through MediaStore, filters the rows, and groups the
 * accepted videos by folder id into static collections that the rest of the program reads.
 * loadVideos must run before getFolders, because getFolders walks folderIds and videosByFolder,
 * which loadVideos resets and refills on every call. All results live in static fields shared by
 * every caller. VideoData and FolderInfo are value holders with field-by-field equality.
 * formatSize turns byte counts into the decimal Kb, Mb or Gb labels stored in VideoData.
 */
package app.media2;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLibrary {
    /**
     * Number of rows accepted by the last loadVideos run; reset to zero at its start.
     */
    public static int videoCount;
    /**
     * Sum of the raw byte sizes of accepted rows, not of the formatted size labels.
     */
    public static long totalSize;

    /**
     * Distinct folder ids in first-seen order; because the query sorts newest first, the folder
     * holding the newest video comes first.
     */
    public static ArrayList<String> folderIds = new ArrayList<>();
    /**
     * Maps each id in folderIds to its videos, newest first; loadVideos only adds a key together
     * with at least one video, so no list it builds is empty.
     */
    public static HashMap<String, ArrayList<VideoData>> videosByFolder = new HashMap<>();

    /**
     * One accepted video row; every field except selected is fixed at construction.
     */
    public static final class VideoData {
        public final long id;
        public final String folderName;
        public final String folderId;
        public final String displayName;
        public final Uri uri;
        public final String path;
        public final String mimeType;
        /**
         * Human-readable label from formatSize, such as "12 Mb", not a byte count.
         */
        public final String size;
        /**
         * Holds the datetaken column formatted as dd/MM/yyyy HH:mm:ss.
         */
        public final String dateModified;
        /**
         * Mutable flag left out of equals, hashCode and toString, so toggling it never changes
         * equality or hashing.
         */
        public boolean selected;

        /**
         * Only size is null-checked here; loadVideos also passes non-null folderName, folderId,
         * displayName, uri, path and mimeType.
         */
        public VideoData(long id, String folderName, String folderId, String displayName, Uri uri, String path, String mimeType, String size, String dateModified) {
            Intrinsics.checkNotNullParameter(size, "size");
            this.id = id;
            this.folderName = folderName;
            this.folderId = folderId;
            this.displayName = displayName;
            this.uri = uri;
            this.path = path;
            this.mimeType = mimeType;
            this.size = size;
            this.dateModified = dateModified;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoData)) {
                return false;
            }
            VideoData videoData = (VideoData) other;
            if (this.id != videoData.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.folderName, videoData.folderName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.folderId, videoData.folderId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayName, videoData.displayName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uri, videoData.uri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.path, videoData.path)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mimeType, videoData.mimeType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.size, videoData.size)) {
                return false;
            }
            return Intrinsics.areEqual(this.dateModified, videoData.dateModified);
        }

        @Override
        public final int hashCode() {
            int result = Long.hashCode(this.id) * 31;
            // Folds the fields with multiplier 31 in the same order equals checks them; uri and
            // dateModified use their own hashCode, the others Objects.hashCode, which gives 0 for
            // null.
            return this.dateModified.hashCode() + 31 * (Objects.hashCode(this.size) + 31 * (Objects.hashCode(this.mimeType) + 31 * (Objects.hashCode(this.path) + 31 * (this.uri.hashCode() + 31 * (Objects.hashCode(this.displayName) + 31 * (Objects.hashCode(this.folderId) + 31 * (Objects.hashCode(this.folderName) + result)))))));
        }

        @Override
        public final String toString() {
            long id = this.id;
            String folderName = this.folderName;
            String folderId = this.folderId;
            String displayName = this.displayName;
            Uri uri = this.uri;
            String path = this.path;
            String mimeType = this.mimeType;
            String size = this.size;
            String dateModified = this.dateModified;
            StringBuilder sb = new StringBuilder("VideosData(id=");
            sb.append(id);
            sb.append(", folderName=");
            sb.append(folderName);
            sb.append(", folderId=").append(folderId).append(", displayName=").append(displayName);
            sb.append(", uri=");
            sb.append(uri);
            sb.append(", path=");
            sb.append(path);
            sb.append(", mimeType=").append(mimeType).append(", size=").append(size);
            return sb.append(", dateModified=").append(dateModified).append(")").toString();
        }
    }

    /**
     * Summary of one folder; getFolders fills folderZeroThumb with the file path of the folder's
     * first, newest video.
     */
    public static final class FolderInfo {
        public final String folderZeroThumb;
        public final String folderName;
        public final String folderId;

        public FolderInfo(String folderZeroThumb, String folderName, String folderId) {
            // All three values must be non-null, which getFolders satisfies with values taken from
            // a VideoData built by loadVideos.
            Intrinsics.checkNotNullParameter(folderZeroThumb, "folderZeroThumb");
            Intrinsics.checkNotNullParameter(folderName, "folderName");
            Intrinsics.checkNotNullParameter(folderId, "folderId");
            this.folderZeroThumb = folderZeroThumb;
            this.folderName = folderName;
            this.folderId = folderId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FolderInfo)) {
                return false;
            }
            FolderInfo info = (FolderInfo) other;
            if (!Intrinsics.areEqual(this.folderZeroThumb, info.folderZeroThumb)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.folderName, info.folderName)) {
                return false;
            }
            return Intrinsics.areEqual(this.folderId, info.folderId);
        }

        @Override
        public final int hashCode() {
            // Combines folderZeroThumb, folderName and folderId with multiplier 31, matching the
            // fields equals compares.
            return this.folderId.hashCode() + 31 * (Objects.hashCode(this.folderName) + this.folderZeroThumb.hashCode() * 31);
        }

        @Override
        public final String toString() {
            String folderZeroThumb = this.folderZeroThumb;
            String folderName = this.folderName;
            return "FoldersInformation(folderZeroThumb=" + folderZeroThumb + ", folderName=" + folderName + ", folderId=" + this.folderId + ")";
        }
    }

    /**
     * Rebuilds folderIds, videosByFolder, videoCount and totalSize from scratch.
     */
    @SuppressLint({"Recycle"})
    public static void loadVideos(Context context) {
        String name;
        // New collections replace the old ones instead of being cleared, so lists handed out by an
        // earlier load keep their old contents.
        folderIds = new ArrayList<>();
        videosByFolder = new HashMap<>();
        videoCount = 0;
        totalSize = 0;
        Cursor cursor = null;
        try {
            // Every column read through getColumnIndexOrThrow below must appear here, or that call
            // throws and the catch block ends the load.
            String[] projection = {"_data", "_id", "bucket_display_name", "bucket_id", "_display_name", "mime_type", "datetaken", "_size", "date_added"};
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Sorting by datetaken descending makes each folder list, and the folderIds order,
            // start with the newest video.
            cursor = context.getContentResolver().query(uri, projection, null, null, "datetaken DESC");
            // A null cursor from query makes this throw, which the catch block logs, leaving all
            // four fields at their reset values.
            Intrinsics.checkNotNull(cursor);
            int count = cursor.getCount();
            // An empty result only logs the count; the fields keep their reset values.
            if (count == 0) {
                Log.e("TAG", "ThumbData " + cursor.getCount());
            } else if (count > 0 && cursor.moveToFirst()) {
                // Column indexes are resolved once, before the loop, instead of once per row.
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int folderNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                int folderIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
                int displayNameColumn = cursor.getColumnIndexOrThrow("_display_name");
                int pathColumn = cursor.getColumnIndexOrThrow("_data");
                int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                int mimeTypeColumn = cursor.getColumnIndexOrThrow("mime_type");
                int dateColumn = cursor.getColumnIndexOrThrow("datetaken");
                do {
                    // The content URI is the collection URI with the row id appended, for example
                    // id 42 gives the collection path followed by /42.
                    Uri videoUri = ContentUris.withAppendedId(uri, cursor.getLong(idColumn));
                    Intrinsics.checkNotNullExpressionValue(videoUri, "withAppendedId(\n        …                        )");
                    String path = cursor.getString(pathColumn);
                    long id = cursor.getLong(idColumn);
                    String folderName = cursor.getString(folderNameColumn);
                    String folderId = cursor.getString(folderIdColumn);
                    String displayName = cursor.getString(displayNameColumn);
                    // Only rows that pass the filters below add their size to totalSize.
                    String size = formatSize(cursor.getLong(sizeColumn));
                    String mimeType = cursor.getString(mimeTypeColumn);
                    // datetaken is read as epoch milliseconds and formatted in the default locale
                    // and time zone.
                    String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(cursor.getLong(dateColumn)));
                    Intrinsics.checkNotNullExpressionValue(date, "SimpleDateFormat(\"dd/MM/…m:ss\").format(Date(date))");
                    // Rows without a folder name or with a zero size are skipped and count toward
                    // neither videoCount nor totalSize.
                    if (folderName != null && cursor.getLong(sizeColumn) != 0) {
                        Intrinsics.checkNotNullExpressionValue(path, "videoPath");
                        // Paths ending in .3gp are also skipped; the check is case-sensitive, so a
                        // path ending in .3GP is kept.
                        if (!path.endsWith(".3gp")) {
                            if (displayName == null) {
                                // Without a display name, the last path segment is used, for
                                // example /storage/Movies/a.mp4 gives a.mp4.
                                name = String.valueOf(Uri.parse(path).getLastPathSegment());
                            } else {
                                name = displayName;
                            }
                            Intrinsics.checkNotNullExpressionValue(folderId, "folderId");
                            Intrinsics.checkNotNullExpressionValue(mimeType, "mime");
                            VideoData videoData = new VideoData(id, folderName, folderId, name, videoUri, path, mimeType, size, date);
                            // contains scans the list linearly; together with add it keeps ids
                            // unique and in first-seen order.
                            if (!folderIds.contains(folderId)) {
                                folderIds.add(folderId);
                            }
                            // Get-or-create: a new list is stored by the put below, while an
                            // existing list is put back under the same key.
                            ArrayList<VideoData> arrayList = videosByFolder.get(folderId);
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            }
                            arrayList.add(videoData);
                            videosByFolder.put(folderId, arrayList);
                            videoCount++;
                            // The raw byte count is read again from the cursor, because size holds
                            // only the formatted label.
                            totalSize += cursor.getLong(sizeColumn);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception ends the loop early, leaving whatever rows were collected before it in
            // the static fields.
            Log.e("TAG", "VideoData " + e.getMessage());
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Builds one FolderInfo per folder using the first video in its list, which is the newest by
     * the query order; the result follows folderIds order.
     */
    public static ArrayList<FolderInfo> getFolders() {
        ArrayList<FolderInfo> folders = new ArrayList<>();
        for (String folderId : folderIds) {
            // Index 0 is the newest video of the folder because of the query order; loadVideos
            // never stores an empty list.
            VideoData videoData = videosByFolder.get(folderId).get(0);
            Intrinsics.checkNotNullExpressionValue(videoData, "videoDataList[0]");
            folders.add(new FolderInfo(videoData.path, videoData.folderName, videoData.folderId));
        }
        return folders;
    }

    public static String formatSize(long bytes) {
        // Uses decimal units and integer division that truncates: 999999 gives "999 Kb", 1500000
        // gives "1 Mb", 2500000000 gives "2 Gb", and anything under 1000 gives "0 Kb".
        if (bytes < 1000000) {
            StringBuilder sb = new StringBuilder();
            sb.append(bytes / 1000);
            sb.append(" Kb");
            return sb.toString();
        }
        if (bytes < 1000000000) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(bytes / 1000000);
            sb2.append(" Mb");
            return sb2.toString();
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(bytes / 1000000000);
        sb3.append(" Gb");
        return sb3.toString();
    }
}
