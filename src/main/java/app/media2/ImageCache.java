/*
 * Scans the external image collection through MediaStore and keeps per-folder results in static
 * fields keyed by BUCKET_ID. loadImages queries newest first and drops rows with no bucket name,
 * files under 1,000 bytes and GIFs. It fills imagesMap, folderIds, count and totalSize, replacing
 * any earlier load. getImagesInFolder and getFolderInfos read those fields afterwards, so they see
 * only the latest load and nothing before the first one. formatSize produces the display size that
 * both the records and the size filter use.
 */
package app.media2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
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

public final class ImageCache {
    /**
     * Number of images kept by the last load; set to zero when a load starts.
     */
    public static int count;

    /**
     * Sum in bytes of the raw SIZE column of the kept images.
     */
    public static long totalSize;

    /**
     * Bucket ids in first-seen order. Rows come newest first, so folders are ordered by their
     * newest image, and every id here has a non-empty list in imagesMap.
     */
    public static ArrayList<String> folderIds = new ArrayList<>();
    /**
     * Maps a bucket id to its images in cursor order, newest first.
     */
    public static HashMap<String, ArrayList<ImageData>> imagesMap = new HashMap<>();


    /**
     * Replaces the static results with a fresh scan. Any exception is logged and stops the scan,
     * leaving the rows added so far in place, and the finally block closes the cursor.
     */
    @SuppressLint("Recycle")
    public static void loadImages(Context context) {
        Cursor cursor = null;
        try {
            folderIds = new ArrayList<>();
            imagesMap = new HashMap<>();

            count = 0;
            totalSize = 0;

            // DATE_ADDED is requested for the sort order; its value is not read below.
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED
            };
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
            );
            assert cursor != null;

            // With no rows the result is only logged, and the fields keep the empty values just
            // set.
            if (cursor.getCount() == 0) {
                Log.e("TAG", "ImageData " + cursor.getCount());
            } else {

                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int columnIndexFolderName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int columnIndexFolderId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                    int columnIndexDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    int columnIndexPath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int columnIndexSize = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    int columnIndexMimeType = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                    // DATE_TAKEN is in milliseconds, so unlike audio it is passed to Date unscaled.
                    int columnIndexDateTaken = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);

                    do {
                        long idImage = cursor.getLong(columnIndexId);

                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idImage);

                        String imagePath = cursor.getString(columnIndexPath);
                        long id = cursor.getLong(columnIndexId);
                        String folderName = cursor.getString(columnIndexFolderName);
                        String folderId = cursor.getString(columnIndexFolderId);
                        String displayName = cursor.getString(columnIndexDisplayName);
                        String size = formatSize(cursor.getLong(columnIndexSize));
                        String mime = cursor.getString(columnIndexMimeType);
                        long date = cursor.getLong(columnIndexDateTaken);

                        // Uses the default locale and time zone, and a new formatter is built for
                        // each row.
                        String dateModified = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(date));

                        // Rows whose bucket has no display name are skipped entirely.
                        if (folderName != null) {
                            // This tests the raw value for zero. The formatted check below also
                            // drops 1 to 999 bytes, which formatSize turns into "0 Kb".
                            if (cursor.getLong(columnIndexSize) != 0) {

                                if (displayName == null) {
                                    // The fallback name is the path's last segment; for example,
                                    // photo.jpg for a path ending in /DCIM/photo.jpg.
                                    displayName = String.valueOf(Uri.parse(imagePath).getLastPathSegment());
                                }

                                ImageData imagesData = new ImageData(
                                        id,
                                        folderName,
                                        folderId,
                                        displayName,
                                        contentUri,
                                        imagePath,
                                        mime,
                                        size,
                                        dateModified
                                );

                                // GIF files are excluded from the map, from count and from
                                // totalSize.
                                if (!imagePath.endsWith(".gif") && !size.equals("0 Kb")) {

                                    // A linear search of the list, done for every kept row.
                                    if (!folderIds.contains(folderId)) {
                                        folderIds.add(folderId);
                                    }

                                    // Get or create the list. An existing list is updated in
                                    // place, so put only matters for a new one.
                                    ArrayList<ImageData> arrayList = imagesMap.get(folderId);
                                    if (arrayList == null) {
                                        arrayList = new ArrayList<>();
                                    }

                                    arrayList.add(imagesData);
                                    imagesMap.put(folderId, arrayList);

                                    count++;
                                    // Counters move only for rows that reach the map, so they
                                    // match what imagesMap holds.
                                    totalSize += cursor.getLong(columnIndexSize);
                                }
                            }
                        }
                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception error) {
            Log.e("TAG", "ImageData " + error.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * For a known id, returns the list stored in imagesMap itself, so changes to it change the
     * cache. A null or unknown id gives a new empty list.
     */
    public static ArrayList<ImageData> getImagesInFolder(String folderId) {
        ArrayList<ImageData> imageDataList = new ArrayList<>();
        if (folderId != null) {

            imageDataList = imagesMap.get(folderId);

            if (imageDataList == null) {
                imageDataList = new ArrayList<>();
            }
        }
        return imageDataList;
    }

    /**
     * get(0) relies on every id in folderIds having a non-empty list, which loadImages keeps by
     * updating both together. A new list is built on each call.
     */
    public static ArrayList<ImageFolderInfo> getFolderInfos() {
        ArrayList<ImageFolderInfo> infoItems = new ArrayList<ImageFolderInfo>();
        // Folders come in folderIds order, each led by its newest image.
        for (String folderId : folderIds) {
            ImageData imageData = imagesMap.get(folderId).get(0);
            infoItems.add(new ImageFolderInfo(imageData.path, imageData.folderName, imageData.folderId));
        }

        return infoItems;
    }

    /**
     * Example: 1,500 bytes gives "1 Kb".
     */
    public static String formatSize(long size) {
        String str;

        // Decimal thresholds with truncating division: 999,999 bytes gives "999 Kb", 1,000,000
        // gives "1 Mb" and 2,400,000,000 gives "2 Gb".
        if (size < 1000000) {
            str = " Kb";
            size = size / 1000;
        } else if (size < 1000000000) {
            str = " Mb";
            size = size / 1000000;
        } else {
            str = " Gb";
            size = size / 1000000000;
        }
        return size + str;
    }

    /**
     * Folder entry from getFolderInfos. coverImage is the path of the folder's newest image, and
     * folderId is its bucket id.
     */
    public static final class ImageFolderInfo {
        public final String coverImage;
        public final String folderName;
        public final String folderId;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ImageFolderInfo)) return false;
            ImageFolderInfo that = (ImageFolderInfo) other;

            if (!Objects.equals(this.coverImage, that.coverImage)) return false;
            if (!Objects.equals(this.folderName, that.folderName)) return false;
            if (!Objects.equals(this.folderId, that.folderId)) return false;

            return true;
        }

        /**
         * Needs all three fields to be non-null, while equals accepts nulls.
         */
        @Override
        public int hashCode() {
            int result = this.coverImage.hashCode();
            result = 31 * result + this.folderName.hashCode();
            result = 31 * result + this.folderId.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "FoldersInformation(folderZeroImage=" + this.coverImage + ", folderName=" + this.folderName + ", folderId=" + this.folderId + ")";
        }

        public ImageFolderInfo(
                String coverImage,
                String folderName,
                String folderId) {
            this.coverImage = coverImage;
            this.folderName = folderName;
            this.folderId = folderId;
        }
    }

    /**
     * One kept image row. Every field except selected is fixed at construction, and size and
     * dateModified are display strings.
     */
    public static final class ImageData {
        public final long id;
        public final String folderName;
        public final String folderId;
        public final String displayName;
        public final Uri uri;
        public final String path;
        public final String mimeType;
        public final String size;
        public final String dateModified;
        /**
         * Mutable flag outside equals, hashCode and toString, so toggling it leaves equality and
         * the hash unchanged.
         */
        public boolean selected;

        /**
         * Compares every final field, using Objects.equals so that nulls compare without throwing.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ImageData)) return false;
            ImageData other = (ImageData) obj;
            if (this.id != other.id) return false;
            if (!Objects.equals(this.folderName, other.folderName)) return false;
            if (!Objects.equals(this.folderId, other.folderId)) return false;
            if (!Objects.equals(this.displayName, other.displayName)) return false;
            if (!Objects.equals(this.uri, other.uri)) return false;
            if (!Objects.equals(this.path, other.path)) return false;
            if (!Objects.equals(this.mimeType, other.mimeType)) return false;
            if (!Objects.equals(this.size, other.size)) return false;
            if (!Objects.equals(this.dateModified, other.dateModified)) return false;
            return true;
        }

        /**
         * Folds the fields with multiplier 31 in equals order. No field is null-checked, so every
         * object field must be non-null to hash.
         */
        @Override
        public int hashCode() {
            return (((((((
                    Long.hashCode(this.id) * 31 + this.folderName.hashCode()) * 31
                    + this.folderId.hashCode()) * 31
                    + this.displayName.hashCode()) * 31
                    + this.uri.hashCode()) * 31
                    + this.path.hashCode()) * 31
                    + this.mimeType.hashCode()) * 31
                    + this.size.hashCode()) * 31
                    + this.dateModified.hashCode();
        }

        @Override
        public String toString() {
            long j = this.id;
            String str = this.folderName;
            String str2 = this.folderId;
            String str3 = this.displayName;
            Uri uri = this.uri;
            String str4 = this.path;
            String str5 = this.mimeType;
            String str6 = this.size;
            String str7 = this.dateModified;
            return "ImagesData(id=" + j + ", folderName=" + str + ", folderId=" + str2 + ", displayName=" + str3 + ", uri=" + uri + ", path=" + str4 + ", mimeType=" + str5 + ", size=" + str6 + ", dateModified=" + str7 + ")";
        }

        /**
         * Assigns each argument directly, with no checks.
         */
        public ImageData(
                long id,
                String folderName,
                String folderId,
                String displayName,
                Uri uri,
                String path,
                String mimeType,
                String size,
                String dateModified) {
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
    }
}
