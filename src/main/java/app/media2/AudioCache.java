/*
 * Scans the device's external audio collection through MediaStore and keeps the results in static
 * fields, grouping each audio under a folder key. loadAudios builds the column list with
 * appendProjection, queries newest first, filters the rows and fills audiosMap, folderIds, count
 * and totalSize, replacing whatever an earlier load left. getFolderInfos reads those fields
 * afterwards, so it reflects only the latest load and gives an empty list before any load.
 * formatSize turns byte counts into short decimal strings, and AudioData and AudioFolderInfo hold
 * the per-audio and per-folder values.
 */
package app.media2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AudioCache {
    /**
     * Number of audios kept by the last load; set back to zero when a load starts.
     */
    public static int count;
    /**
     * Sum in bytes of the raw SIZE column of the kept audios, not of the formatted size strings.
     */
    public static long totalSize;

    /**
     * Folder keys in the order they were first met. Each key here also has a non-empty list in
     * audiosMap, since both are updated in the same step.
     */
    public static ArrayList<String> folderIds = new ArrayList<>();
    /**
     * Maps a folder key to its audios in cursor order, so index 0 is the newest. The key is
     * BUCKET_ID on SDK versions above Q and the folder name otherwise.
     */
    public static HashMap<String, ArrayList<AudioData>> audiosMap = new HashMap<>();

    /**
     * Columns requested by the query, built by appendProjection. Their order does not matter to
     * the reads below, which look up every column by name.
     */
    public static String[] projection = new String[0];

    /**
     * Copies the array one slot longer and puts colName in the new last slot, so each call costs a
     * full copy. Calling it twice with the same name adds the column twice.
     */
    public static void appendProjection(String colName) {
        int length = projection.length;
        String[] newProjection = Arrays.copyOf(projection, length + 1);
        newProjection[length] = colName;
        projection = newProjection;
    }

    /**
     * Clears the static results and reloads them from MediaStore. Any exception, including a
     * missing column or a null folder key, is logged and ends the scan. Rows already added stay in
     * the fields, and the finally block closes the cursor.
     */
    @SuppressLint("Recycle")
    public static void loadAudios(Context context) {
        Cursor cursor = null;
        try {
            // New collections are assigned rather than cleared, so references taken from an
            // earlier load keep their old contents.
            audiosMap = new HashMap<>();
            folderIds = new ArrayList<>();

            count = 0;
            totalSize = 0;
            // Reset before appending, otherwise every call would add the same columns again to the
            // shared array.
            projection = new String[0];
            appendProjection(MediaStore.Audio.Media.DATA);
            appendProjection(MediaStore.Audio.Media._ID);
            appendProjection(MediaStore.Audio.Media.DISPLAY_NAME);
            appendProjection(MediaStore.Audio.Media.MIME_TYPE);
            appendProjection(MediaStore.Audio.Media.SIZE);
            appendProjection(MediaStore.Audio.Media.DATE_ADDED);
            appendProjection(MediaStore.Audio.Media.ALBUM_ID);

            // BUCKET_ID must be in the projection whenever the lookup below runs; both checks use the same
            // SDK test and have to change together.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                appendProjection(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
                appendProjection(MediaStore.Audio.Media.BUCKET_ID);
            }

            ContentResolver contentResolver = context.getContentResolver();
            // Sorting by DATE_ADDED descending is what folder order and each folder's cover depend
            // on.
            cursor = contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Audio.Media.DATE_ADDED + " DESC"
            );
            assert cursor != null;

            // An empty result is only logged, and the fields keep the empty values set above.
            if (cursor.getCount() == 0) {
                Log.e("TAG", "AudioMap " + cursor.getCount());
            } else {

                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                    int columnIndexFolderName;
                    // BUCKET_DISPLAY_NAME is requested only on SDK versions above Q. On older ones
                    // getColumnIndexOrThrow throws and the DATA path column is read instead, and
                    // the path check in the loop then turns it into the parent directory name.
                    try {
                        columnIndexFolderName = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
                    } catch (Exception e) {
                        columnIndexFolderName = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    }

                    // Stays null on SDK Q and below, which makes the loop key folders by name
                    // instead of by id.
                    Integer columnIndexFolderId = null;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        columnIndexFolderId = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_ID);
                    }

                    int columnIndexDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                    int columnIndexPath = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    int columnIndexSize = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                    int columnIndexMimeType = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE);
                    int columnIndexDateAdded = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED);
                    int columnIndexIdAlbum = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);

                    do {
                        long idImage = cursor.getLong(columnIndexId);

                        // Content URI for this row, with the row id as the last segment; for
                        // example, id 42 gives the external audio URI followed by /42.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, idImage);

                        String audioPath = cursor.getString(columnIndexPath);
                        long id = cursor.getLong(columnIndexId);

                        String data = cursor.getString(columnIndexFolderName);
                        String folderName = data;

                        // When the folder column holds a path, use the name of the file's parent directory
                        if (folderName.split("/", -1).length > 1) {
                            String audioPath1 = audioPath;
                            // For example, a path ending in /Music/song.mp3 has Music as its
                            // second-to-last part, so folderName becomes Music. The name is taken
                            // from audioPath, not from the folder column, so a bucket name that
                            // itself contains a slash is replaced the same way.
                            folderName = audioPath1.split("/", -1)[audioPath1.split("/", -1).length - 2];
                        }

                        // Grouping key. On SDK Q and below it is the folder name, so different
                        // directories with the same last name share one key and one list.
                        String str = columnIndexFolderId == null ? folderName : cursor.getString(columnIndexFolderId);

                        String displayName = cursor.getString(columnIndexDisplayName);

                        // Formatted here for display; the raw byte count is read again below for
                        // the zero test and for totalSize.
                        String size = formatSize(cursor.getLong(columnIndexSize));

                        String mimeType = cursor.getString(columnIndexMimeType);
                        long date = cursor.getLong(columnIndexDateAdded);
                        // date_added is stored in seconds
                        String dateModified = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(date * 1000));
                        long idAlbum = cursor.getLong(columnIndexIdAlbum);

                        Uri parse = Uri.parse("content://media/external/audio/albumart");
                        // Album art URI string with the row's ALBUM_ID as its last segment. It is
                        // built for every row, including rows filtered out below.
                        String artIdPath = Uri.withAppendedPath(parse, String.valueOf(idAlbum)).toString();

                        String audioPath2 = audioPath;

                        // ".ogg" files and zero-byte entries are left out of the map, of count and
                        // of totalSize.
                        if (!audioPath2.endsWith(".ogg")) {
                            // The zero test uses the raw column, so a 999-byte file is kept even
                            // though formatSize shows it as 0 Kb.
                            if (cursor.getLong(columnIndexSize) != 0) {

                                // A null DISPLAY_NAME falls back to the last path segment; for
                                // example, song.mp3 from a path ending in /Music/song.mp3.
                                if (displayName == null) {
                                    displayName = String.valueOf(Uri.parse(audioPath2).getLastPathSegment());
                                }

                                String data2 = folderName;
                                // The trimmed copy is used only for the number test; the untrimmed
                                // folderName is what gets stored.
                                String str1 = data2.trim();

                                // Folders named by a number wrapped in single characters are skipped
                                boolean isNumber = false;
                                try {
                                    // The trimmed folder name with its first and last characters
                                    // removed. A name like "(2020)" parses, so its audios are
                                    // dropped. Names shorter than two characters throw
                                    // StringIndexOutOfBoundsException and are kept, like any other
                                    // name that is not a number.
                                    String substring = str1.substring(1, str1.length() - 1);
                                    Integer.parseInt(substring);
                                    isNumber = true;
                                } catch (NumberFormatException | StringIndexOutOfBoundsException ignored) {
                                }

                                if (!isNumber) {
                                    // A null key throws here, and the outer catch then ends the
                                    // whole scan, not just this row.
                                    Objects.requireNonNull(str);
                                    AudioData audioData = new AudioData(id, folderName, str, displayName, contentUri, audioPath2, mimeType, size, dateModified, artIdPath);

                                    // folderIds keeps keys in first-seen order. Rows come newest
                                    // first, so folders are ordered by their newest audio.
                                    if (!folderIds.contains(str)) {
                                        folderIds.add(str);
                                    }

                                    // Get or create the list. An existing list is changed in
                                    // place, so put only matters for a new one.
                                    ArrayList<AudioData> arrayList = audiosMap.get(str);
                                    if (arrayList == null) {
                                        arrayList = new ArrayList<>();
                                    }
                                    arrayList.add(audioData);
                                    audiosMap.put(str, arrayList);

                                    count++;
                                    // Counters move only for rows that reach the map, so count and
                                    // totalSize match what audiosMap holds.
                                    totalSize += cursor.getLong(columnIndexSize);
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception error) {
            Log.e("TAG", "AudioMap " + error.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Returns one entry per folder key, in folderIds order. The cover is the path of the
     * folder's first audio, which is its newest.
     */
    public static ArrayList<AudioFolderInfo> getFolderInfos() {
        // Every key in folderIds has a non-empty list, so the inner loop runs once and the break
        // keeps only the first audio. requireNonNull throws if that audio has no folder name.
        ArrayList<AudioFolderInfo> infoItems = new ArrayList<AudioFolderInfo>();
        for (String folderId : folderIds) {
            // The first audio of each folder describes the folder
            for (AudioData audio : audiosMap.get(folderId)) {
                infoItems.add(new AudioFolderInfo(audio.path, Objects.requireNonNull(audio.folderName), audio.folderId));
                break;
            }
        }
        return infoItems;
    }

    /**
     * Sizes use decimal units; for example, 2,500,000 bytes gives "2 Mb", and 999 bytes gives
     * "0 Kb".
     */
    public static String formatSize(long size) {

        // Integer division truncates, so 1,999,999 bytes gives "1 Mb" and 3,500,000,000 bytes
        // gives "3 Gb". A negative size takes the first branch.
        if (size < 1000000) {
            return (size / 1000) + " Kb";
        } else if (size < 1000000000) {
            return (size / 1000000) + " Mb";
        } else {
            return (size / 1000000000) + " Gb";
        }
    }

    /**
     * One kept audio row. Every field except selected is fixed at construction; folderId is the
     * grouping key, and size and dateModified are display strings.
     */
    public static final class AudioData {
        public final long id;
        public final String folderName;
        public final String folderId;
        public final String displayName;
        public final Uri uri;
        public final String path;
        public final String mimeType;
        public final String size;
        public final String dateModified;
        public final String artIdPath;
        /**
         * Mutable flag left out of equals, hashCode and toString, so changing it alters neither
         * equality nor the hash of an instance held in a hash-based collection.
         */
        public boolean selected;

        /**
         * Compares every final field, using Objects.equals so that nulls compare without throwing;
         * selected is not compared.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AudioData)) return false;
            AudioData other = (AudioData) obj;
            if (this.id != other.id) return false;
            if (!Objects.equals(this.folderName, other.folderName)) return false;
            if (!Objects.equals(this.folderId, other.folderId)) return false;
            if (!Objects.equals(this.displayName, other.displayName)) return false;
            if (!Objects.equals(this.uri, other.uri)) return false;
            if (!Objects.equals(this.path, other.path)) return false;
            if (!Objects.equals(this.mimeType, other.mimeType)) return false;
            if (!Objects.equals(this.size, other.size)) return false;
            if (!Objects.equals(this.dateModified, other.dateModified)) return false;
            if (!Objects.equals(this.artIdPath, other.artIdPath)) return false;
            return true;
        }

        /**
         * Folds the fields with multiplier 31 in the same order as equals. Only folderName and
         * artIdPath are null-checked; a null in any other object field throws
         * NullPointerException.
         */
        @Override
        public int hashCode() {
            return ((((((((
                    Long.hashCode(this.id) * 31 + (this.folderName == null ? 0 : this.folderName.hashCode())) * 31
                    + this.folderId.hashCode()) * 31
                    + this.displayName.hashCode()) * 31
                    + this.uri.hashCode()) * 31
                    + this.path.hashCode()) * 31
                    + this.mimeType.hashCode()) * 31
                    + this.size.hashCode()) * 31
                    + this.dateModified.hashCode()) * 31
                    + (this.artIdPath == null ? 0 : this.artIdPath.hashCode());
        }

        /**
         * The label text differs from the class name; the output lists every final field.
         */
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
            String str8 = this.artIdPath;
            return "AudiosData(id=" + j + ", folderName=" + str + ", folderId=" + str2 + ", displayName=" + str3 + ", uri=" + uri + ", path=" + str4 + ", mimeType=" + str5 + ", size=" + str6 + ", dateModified=" + str7 + ", artIdPath=" + str8 + ")";
        }

        /**
         * Assigns each argument directly, with no checks.
         */
        public AudioData(
                long id,
                String folderName,
                String folderId,
                String displayName,
                Uri uri,
                String path,
                String mimeType,
                String size,
                String dateModified,
                String artIdPath) {
            this.id = id;
            this.folderName = folderName;
            this.folderId = folderId;
            this.displayName = displayName;
            this.uri = uri;
            this.path = path;
            this.mimeType = mimeType;
            this.size = size;
            this.dateModified = dateModified;
            this.artIdPath = artIdPath;
        }
    }

    /**
     * One folder entry from getFolderInfos. coverImage holds the path of the folder's newest
     * audio, folderName its display name and folderId its grouping key.
     */
    public static final class AudioFolderInfo {
        public final String coverImage;
        public final String folderName;
        public final String folderId;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AudioFolderInfo)) return false;
            AudioFolderInfo that = (AudioFolderInfo) other;

            if (!Objects.equals(this.coverImage, that.coverImage)) return false;
            if (!Objects.equals(this.folderName, that.folderName)) return false;
            if (!Objects.equals(this.folderId, that.folderId)) return false;

            return true;
        }

        /**
         * Unlike equals, hashing needs all three fields to be non-null.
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

        public AudioFolderInfo(
                String coverImage,
                String folderName,
                String folderId) {
            this.coverImage = coverImage;
            this.folderName = folderName;
            this.folderId = folderId;
        }
    }
}
