/*
 * Builds one flat list of the images, videos, audio files and documents whose storage path
 * contains RECEIVE_FOLDER, by running one MediaStore query per category. loadAll replaces the
 * shared static galleryFiles list and then calls the four loaders in a fixed order. Each loader
 * appends a category header row when its query returns rows, then one item row per kept file, so
 * the list reads as grouped sections. formatSize and formatDate turn raw byte counts and
 * timestamps into display text. GalleryFile is the immutable row type, with field-by-field equals
 * and hashCode so rows can be compared by value.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.media2.AudioCache;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Silences the lint warning about unclosed cursors; every loader closes its cursor in a finally
 * block, or through closeFinally in loadFiles.
 */
@SuppressLint("Recycle")
public final class GalleryLoader {

    /** The folder (under DCIM) that both transfer engines save received files into. */
    public static final String RECEIVE_FOLDER = "Transfer My Data - Phone Clone Data Transfer";

    public static String[] projection = new String[0];

    /**
     * Holds null until loadAll runs. All four loaders append to this one list through
     * getGalleryFiles, so it is only consistent once all of them have finished on the same thread.
     */
    public static ArrayList<GalleryFile> galleryFiles;
    /**
     * Returns the current list, or throws UninitializedPropertyAccessException if loadAll has
     * never run. A loader called on its own before loadAll therefore fails inside its own try,
     * logs the error and adds nothing.
     */
    public static ArrayList<GalleryFile> getGalleryFiles() {
        ArrayList<GalleryFile> arrayList = galleryFiles;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("galleryFiles");
        // Never reached, because the previous call always throws; it only gives the method a
        // terminating statement on this path.
        throw null;
    }

    /**
     * The call order fixes the section order in the list: images, videos, audio, then documents.
     * Each loader catches its own exceptions, so one failing category does not stop the later
     * ones.
     */
    public static void loadAll(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // A fresh list on every call means that reloading does not duplicate rows. Callers
            // that kept the old list still see its old contents.
            galleryFiles = new ArrayList<>();
            loadImages(context);
            loadVideos(context);
            loadAudios(context);
            loadFiles(context);
        } catch (Exception e) {
            Log.e("TAG", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Queries external images under RECEIVE_FOLDER and appends an "Images" header followed by the
     * rows that pass the filters below. Any exception ends the category early: rows added before
     * the failure stay in the list and the error is logged.
     */
    public static void loadImages(Context context) {
        Cursor cursor = null;
        try {
            // DATE_ADDED is requested so that it can serve as the sort column. BUCKET_ID is
            // fetched but never read in the loop.
            String[] imageProjection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
            };
            // Only media whose path contains RECEIVE_FOLDER is returned, newest first. The '%'
            // wildcards match any prefix and suffix.
            cursor = context.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, MediaStore.Images.Media.DATA + " like ? ", new String[] {"%" + RECEIVE_FOLDER + "%"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");

            // A null cursor throws NullPointerException here, which the catch below logs.
            Intrinsics.checkNotNull(cursor);
            if (cursor.getCount() == 0)
                Log.e("TAG", "ImageData " + cursor.getCount() );
            else {

                if (cursor.getCount() > 0) {

                    // The header row has an empty path, an empty Uri and a non-zero drawable id,
                    // which is what marks it as a header. It is added before any filtering, so a
                    // header can appear even when every row is filtered out later.
                    getGalleryFiles().add(new GalleryFile("Images","",Uri.parse(""),"","","",R.drawable.ic_images_all,null));
                }

                if (cursor.moveToFirst()) {

                    // Column indexes are resolved once, before the loop. A missing column throws
                    // IllegalArgumentException, which aborts the whole category after its header
                    // has already been added.
                    int columnIdSelection = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int columnBucketDisplayName = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    // Files.FileColumns.DATA and Images.Media.DATA name the same column, so this
                    // index matches the DATA column requested in the projection.
                    int columnData = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    int sizeColumn = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.SIZE );
                    int mimeColumn = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.MIME_TYPE );
                    int dateColumn = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATE_TAKEN );

                    do {
                        long idSelection = cursor.getLong( columnIdSelection );
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,idSelection);

                        String data = cursor.getString(columnData);
                        String albumName = cursor.getString( columnBucketDisplayName );
                        String imageDisplayName = cursor.getString(columnDisplayName);
                        String fileSize = formatSize( cursor.getLong( sizeColumn ) );
                        String mime = cursor.getString( mimeColumn );
                        // DATE_TAKEN is in milliseconds; formatDate takes seconds.
                        String dateTaken = formatDate(cursor.getLong(dateColumn) / 1000);

                        // Rows with no bucket name or with a zero size are dropped silently.
                        if (albumName != null && (cursor.getLong( sizeColumn ) != 0) ) {

                            if (imageDisplayName == null) {
                                // Falls back to the last path segment, so a row at
                                // /storage/emulated/0/DCIM/x/photo.jpg is named photo.jpg.
                                imageDisplayName = String.valueOf(Uri.parse(data).getLastPathSegment());
                            }

                            // A null path throws NullPointerException here, which ends the loop
                            // for every remaining row of this category.
                            Intrinsics.checkNotNullExpressionValue(data, "imagePath");

                            // Skips GIFs and images under 1000 bytes.
                            if (!data.endsWith(".gif") && cursor.getLong(sizeColumn) >= 1000) {
                                Intrinsics.checkNotNullExpressionValue(mime, "mime");
                                // Item rows use drawable 0 and carry no album art. The endsWith
                                // test above is case-sensitive, so a name ending in ".GIF" is
                                // still kept.
                                getGalleryFiles().add(new GalleryFile(imageDisplayName, data, contentUri, mime, fileSize, dateTaken,0,null));
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "Exp " + e.getMessage());
        } finally {
            // The cursor is closed on success, on an empty result and after a caught exception
            // alike.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Follows the same steps as loadImages over the video table, but only .3gp files are excluded
     * and there is no 1000-byte minimum. DATE_TAKEN is again divided by 1000 before formatting.
     */
    public static void loadVideos(Context context) {
        Cursor cursor = null;
        try {
            String[] videoProjection = {
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_ADDED,
            };
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, MediaStore.Video.Media.DATA + " like ? ", new String[] {"%" + RECEIVE_FOLDER + "%"},
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            Intrinsics.checkNotNull(cursor);
            if (cursor.getCount() == 0)
                Log.e("TAG", "ThumbData " + cursor.getCount());
            else {

                if (cursor.getCount() > 0) {

                    getGalleryFiles().add(new GalleryFile("Videos","",Uri.parse(""),"","","",R.drawable.ic_videos_all,null));
                }

                if (cursor.moveToFirst()) {
                    int columnIdSelection = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    int bucketColumn = cursor.getColumnIndexOrThrow( MediaStore.Video.Media.BUCKET_DISPLAY_NAME );
                    int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                    int columnData = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int sizeColumn = cursor.getColumnIndexOrThrow( MediaStore.Video.Media.SIZE );
                    int mimeColumn = cursor.getColumnIndexOrThrow( MediaStore.Video.Media.MIME_TYPE );
                    int dateColumn = cursor.getColumnIndexOrThrow( MediaStore.Video.Media.DATE_TAKEN );
                    do {
                        long idSelection = cursor.getLong( columnIdSelection );
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,idSelection);

                        String data = cursor.getString(columnData);
                        String albumName = cursor.getString( bucketColumn );
                        String videoDisplayName = cursor.getString(columnDisplayName);
                        String fileSize = formatSize( cursor.getLong( sizeColumn ) );
                        String mime = cursor.getString( mimeColumn );
                        // DATE_TAKEN is in milliseconds; formatDate takes seconds.
                        String dateTaken = formatDate(cursor.getLong(dateColumn) / 1000);

                        if (albumName != null && (cursor.getLong( sizeColumn ) != 0) ) {

                            Intrinsics.checkNotNullExpressionValue(data, "videoPath");
                            // Case-sensitive: a path ending in ".3GP" passes this check.
                            if (!data.endsWith(".3gp")) {

                                if (videoDisplayName == null) {
                                    videoDisplayName = String.valueOf(Uri.parse(data).getLastPathSegment());
                                }

                                Intrinsics.checkNotNullExpressionValue(mime, "mime");
                                getGalleryFiles().add(new GalleryFile(videoDisplayName, data, contentUri, mime, fileSize, dateTaken,0,null));
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "Exp " + e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Queries audio under RECEIVE_FOLDER, using a projection kept in AudioCache's static field.
     * That field is reset to an empty array first, so repeated calls start from the same column
     * list before the appendProjection calls and the query that reads it.
     */
    public static void loadAudios(Context context) {
        Cursor cursor = null;
        try {

            AudioCache.projection = new String[0];
            AudioCache.appendProjection(MediaStore.Audio.Media.DATA);
            AudioCache.appendProjection(MediaStore.Audio.Media._ID);
            AudioCache.appendProjection(MediaStore.Audio.Media.DISPLAY_NAME);
            AudioCache.appendProjection(MediaStore.Audio.Media.MIME_TYPE);
            AudioCache.appendProjection(MediaStore.Audio.Media.SIZE);
            AudioCache.appendProjection(MediaStore.Audio.Media.DATE_ADDED);
            AudioCache.appendProjection(MediaStore.Audio.Media.ALBUM_ID);

            // The bucket columns are requested only on API levels above Q; on older levels the
            // projection has no bucket column.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                AudioCache.appendProjection(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
                AudioCache.appendProjection(MediaStore.Audio.Media.BUCKET_ID);
            }
            cursor = context.getContentResolver().query( MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AudioCache.projection, MediaStore.Audio.Media.DATA + " like ? ", new String[] {"%" + RECEIVE_FOLDER + "%"}, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            Intrinsics.checkNotNull(cursor);
            if (cursor.getCount() == 0)
                Log.e("TAG", "AudioMap "+cursor.getCount());
            else {

                if (cursor.getCount() > 0) {

                    getGalleryFiles().add(new GalleryFile("Audios","",Uri.parse(""),"","","",R.drawable.ic_audios_all,null));
                }

                if (cursor.moveToFirst()) {

                    String data;
                    int columnIdSelection = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                    int bucketColumn;
                    // When the bucket column is absent, the index falls back to the DATA column.
                    // In that case data holds the full file path rather than a folder name.
                    try {
                        bucketColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.BUCKET_DISPLAY_NAME );
                    } catch (Exception e) {
                        bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    }

                    int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                    int columnData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    int sizeColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.SIZE );
                    int mimeColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.MIME_TYPE );
                    int dateColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.DATE_ADDED );
                    int albumIdColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.ALBUM_ID );

                    do {
                        long idSelection = cursor.getLong( columnIdSelection );
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,idSelection);

                        String audioPath = cursor.getString(columnData);
                        data = cursor.getString( bucketColumn );
                        String audioFolder;
                        // The parent folder name is computed but not used further
                        if (StringsKt.split(data, new String[] {"/"}, false, 0).size() > 1) {
                            Intrinsics.checkNotNullExpressionValue(audioPath, "audioPath");
                            audioFolder = StringsKt.split(audioPath, new String[] {"/"}, false, 0).get(StringsKt.split(audioPath, new String[] {"/"}, false, 0).size() - 2);
                        }

                        String audioDisplayName = cursor.getString(columnDisplayName);

                        String fileSize = formatSize( cursor.getLong( sizeColumn ) );
                        String mime = cursor.getString( mimeColumn );
                        // Audio sorts and dates by DATE_ADDED, which MediaStore stores in seconds,
                        // so unlike the image and video loaders it is passed to formatDate without
                        // dividing by 1000.
                        String dateTaken = formatDate(cursor.getLong(dateColumn));

                        long albumId = cursor.getLong(albumIdColumn);
                        Uri sArtworkUri = Uri
                                .parse("content://media/external/audio/albumart");
                        Uri albumArtUri = Uri.withAppendedPath(sArtworkUri, String.valueOf(albumId));

                        Intrinsics.checkNotNullExpressionValue(audioPath, "audioPath");
                        // Drops .ogg files (case-sensitive) and rows with a zero size; unlike
                        // images and videos, audio rows are not filtered on a bucket name.
                        if (!audioPath.endsWith(".ogg"))
                            if (cursor.getLong( sizeColumn ) != 0) {
                                if (audioDisplayName == null) {
                                    audioDisplayName = String.valueOf(Uri.parse(audioPath).getLastPathSegment());
                                }
                                if (cursor.getLong(sizeColumn) != 0) {

                                    Intrinsics.checkNotNullExpressionValue(mime, "mime");
                                    getGalleryFiles().add(new GalleryFile(audioDisplayName,audioPath,contentUri, mime,fileSize,dateTaken, 0, albumArtUri.toString()));
                                }
                            }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e("TAG","Exp "+e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Finds documents in the generic Files table whose MIME type matches the allowed extensions
     * and whose path contains RECEIVE_FOLDER. The query passes no sort order, so rows come back in
     * whatever order the provider chooses.
     */
    public static void loadFiles(Context context) {
        try {
            String[] documentProjection;

            // RELATIVE_PATH and the bucket columns exist only from Q onward, so older levels get a
            // shorter projection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                documentProjection = new String[] {
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.RELATIVE_PATH,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.Files.FileColumns.BUCKET_ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.SIZE
                };
            } else {
                documentProjection = new String[] {
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.SIZE
                };
            }

            // Each MIME type is wrapped in single quotes so that the list can be joined straight
            // into the SQL IN clause.
            ArrayList<String> allowedMimeTypes = new ArrayList<>();
            // Extensions that MimeTypeMap does not know are silently dropped from the filter.
            ArrayList<String> includeFileExt = CollectionsKt.arrayListOf(new String[] { "pdf","doc","odt","ppt","zip","docx","xlsx","xls","apk" });

            for (String extension : includeFileExt) {

                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String mimeType = mime.getMimeTypeFromExtension(extension);

                if (mimeType != null)
                    allowedMimeTypes.add("'" + mimeType + "'");

            }

            // With pdf and zip known, for example, this gives "mime_type IN ('application/pdf',
            // 'application/zip') and _data like ? ", and the one argument supplies the path
            // pattern.
            String mimeTypeSelector = MediaStore.Files.FileColumns.MIME_TYPE + " IN (" + TextUtils.join(", ", allowedMimeTypes) + ")" + " and " + MediaStore.Files.FileColumns.DATA + " like ? ";

            Cursor cursor;
            // MediaStore.VOLUME_EXTERNAL exists only from Q. The older branch passes its value,
            // "external", as a literal, so both branches query the same volume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cursor = context.getContentResolver().query( MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), documentProjection, mimeTypeSelector,new String[] {"%" + RECEIVE_FOLDER + "%"}, null);
            } else {
                cursor = context.getContentResolver().query( MediaStore.Files.getContentUri("external"), documentProjection, mimeTypeSelector,new String[] {"%" + RECEIVE_FOLDER + "%"}, null);
            }

            // The cursor is always closed; a failure while reading stays the primary exception
            Throwable failure = null;
            try {
                Intrinsics.checkNotNull(cursor);
                // Unlike the other loaders, an empty result logs "no file" only after moveToFirst
                // fails, not after a count check.
                if (cursor.getCount() > 0) {

                    getGalleryFiles().add(new GalleryFile("Files", "",Uri.parse(""),"","","",R.drawable.ic_folder_all,null));
                }

                if (cursor.moveToFirst()) {

                    // The Q-and-later branch reads DISPLAY_NAME from the row. The older branch has
                    // no such column and takes the name from the FileProvider Uri instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                        int columnData = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                        int sizeColumn = cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns.SIZE );
                        int mimeColumn = cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns.MIME_TYPE );
                        int dateColumn = cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns.DATE_ADDED );

                        do {

                            String documentPath = cursor.getString(columnData);
                            String pdfDisplayName = cursor.getString(columnDisplayName);

                            String pdfSize = formatSize(cursor.getLong(sizeColumn));
                            String pdfMime = cursor.getString( mimeColumn );
                            String pdfDate = formatDate(cursor.getLong(dateColumn));

                            if (cursor.getLong(sizeColumn) != 0) {
                                Intrinsics.checkNotNullExpressionValue(documentPath, "pdfPath");
                                // Repeats the path check on top of the LIKE selection. Files whose
                                // path does not contain RECEIVE_FOLDER are skipped.
                                if (documentPath.contains(RECEIVE_FOLDER)) {

                                    if (pdfDisplayName == null) {
                                        pdfDisplayName = String.valueOf(Uri.parse(documentPath).getLastPathSegment());
                                    }

                                    // Builds a shareable Uri through the app's FileProvider, whose
                                    // authority is the package name plus ".provider".
                                    // getUriForFile throws IllegalArgumentException for a path
                                    // outside the provider's configured roots, which ends the loop
                                    // and is logged by the outer catch.
                                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(documentPath));

                                    Intrinsics.checkNotNullExpressionValue(pdfMime, "mime");
                                    getGalleryFiles().add(new GalleryFile(pdfDisplayName,documentPath,contentUri, pdfMime,pdfSize,pdfDate, 0,null));
                                }
                            }

                        } while (cursor.moveToNext());
                    } else {

                        int columnData = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                        int sizeColumn = cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns.SIZE );
                        int mimeColumn = cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns.MIME_TYPE );
                        int dateColumn = cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns.DATE_ADDED );

                        do {

                            String documentPath = cursor.getString(columnData);
                            String pdfSize = formatSize(cursor.getLong(sizeColumn));
                            String pdfMime = cursor.getString( mimeColumn );
                            String pdfDate = formatDate(cursor.getLong(dateColumn));

                            if (cursor.getLong(sizeColumn) != 0) {
                                Intrinsics.checkNotNullExpressionValue(documentPath, "pdfPath");
                                if (documentPath.contains(RECEIVE_FOLDER)) {
                                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(documentPath));
                                    // The last segment of the FileProvider Uri is the file name,
                                    // so .../report.pdf gives report.pdf.
                                    String pdfDisplayName = String.valueOf(contentUri.getLastPathSegment());

                                    Intrinsics.checkNotNullExpressionValue(pdfMime, "mime");
                                    getGalleryFiles().add(new GalleryFile(pdfDisplayName,documentPath,contentUri, pdfMime,pdfSize,pdfDate, 0,null));
                                }
                            }

                        } while (cursor.moveToNext());
                    }
                } else {
                    Log.e("TAG", "no file");
                }
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // Closes the cursor whether the block finished or threw. A null cursor is skipped.
                CloseableKt.closeFinally(cursor, failure);
            }
        } catch (Exception e) {
            // Logs any Exception from building the query, from the query itself or from the loop.
            // An Error is not caught and propagates.
            Log.e("TAG", "Exp " + e.getMessage());
        }
    }

    /**
     * Takes seconds since the epoch and multiplies by 1000 to get the milliseconds that Date
     * expects. The pattern is day/month/year with a 24-hour clock, in the device's default time
     * zone; for example, 0 in UTC gives 01/01/1970 00:00:00.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return sdf.format(new Date(timeStamp * 1000));
    }

    /**
     * Uses decimal units (1000, not 1024) with two decimals. For example, 1,500 bytes gives
     * "1.50 Kb" and 2,500,000 bytes gives "2.50 Mb".
     */
    public static String formatSize(long file) {
        // The thresholds are checked on the raw byte count, so 999,999 bytes stays in this branch
        // and prints as "1000.00 Kb" rather than "1.00 Mb". String.format uses the default locale,
        // so some locales print a comma as the decimal separator.
        if (file < 1000000) {
            String data = String.format("%.2f",
                    Arrays.copyOf(new Object[]{ (float) file / 1000 }, 1));
            Intrinsics.checkNotNullExpressionValue(data, "format(this, *args)");
            return "" +data + " Kb";
        } else if (file < 1000000000L) {
            String data = String.format("%.2f",
                    Arrays.copyOf(new Object[] { (float) file / 1000000 }, 1));
            Intrinsics.checkNotNullExpressionValue(data, "format(this, *args)");
            return data + " Mb";
        } else {
            // Covers 1,000,000,000 bytes and up; for example, 3,500,000,000 gives "3.50 Gb".
            String data = String.format("%.2f",
                    Arrays.copyOf(new Object[] { (float) file / 1000000000L }, 1));
            Intrinsics.checkNotNullExpressionValue(data, "format(this, *args)");
            return data + " Gb";
        }

    }

    /**
     * One list row, either a category header (non-zero fileTypeDrawable, empty path) or a media
     * item (fileTypeDrawable 0). fileSize
     * and fileAddedDate hold already formatted text.
     */
    /** The data-class helpers GalleryFile's hashCode and toString use. */
    private static final class DataClasses {
        /**
         * Adds the field's hash to the accumulator and multiplies the sum; for example,
         * hashField("a", 0, 31) gives (0 + 97) * 31 = 3007. A null field throws
         * NullPointerException.
         */
        static int hashField(Object field, int acc, int multiplier) {
            return (acc + field.hashCode()) * multiplier;
        }

        /**
         * Appends the four values in the order given, producing a segment like "1.50 Kb,
         * fileAddedDate=01/01/1970 00:00:00, fileTypeDrawable=".
         */
        static void appendFields(StringBuilder builder, Object value1, String name2, Object value2, String name3) {
            builder.append(value1).append(name2).append(value2).append(name3);
        }
    }

    /**
     * All fields are final and set only by the constructor, so a row never changes after the
     * loaders add it.
     */
    public static final class GalleryFile {

        public final String fileName,filePath,mimeType,fileSize,fileAddedDate,audioArtUri;
        public final int fileTypeDrawable;
        public final Uri fileUri;

        @Override
        public final String toString() {
            // Produces text such as "GalleryStorage(fileName=a.jpg, filePath=..., fileUri=...,
            // ..., audioArtUri=null)", listing the fields in declaration order.
            StringBuilder builder = new StringBuilder("GalleryStorage(fileName=").append(fileName).append(", filePath=").append(filePath).append(", fileUri=");
            builder.append(fileUri);
            builder.append(", mimeType=");
            builder.append(mimeType);
            builder.append(", fileSize=");
            DataClasses.appendFields(builder, fileSize, ", fileAddedDate=", fileAddedDate, ", fileTypeDrawable=");
            builder.append(fileTypeDrawable);
            builder.append(", audioArtUri=");
            builder.append(audioArtUri);
            return builder.append(")").toString();
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the same order that equals compares them: each step adds a
            // field's hash and multiplies by 31, and audioArtUri is added last without a multiply,
            // with null counting as 0. fileName, filePath, fileUri, mimeType, fileSize and
            // fileAddedDate must be non-null here, or hashing throws NullPointerException; header
            // rows satisfy this by using "" and Uri.parse("").
            int result = DataClasses.hashField(this.fileName,0,31);
            return (Integer.hashCode(this.fileTypeDrawable) + DataClasses.hashField(this.fileAddedDate,DataClasses.hashField(this.fileSize,
                        DataClasses.hashField(this.mimeType, (this.fileUri.hashCode() + DataClasses.hashField(this.filePath, result, 31)) * 31, 31),
                    31),
                    31))
                    * 31
                    + (audioArtUri == null ? 0 : audioArtUri.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            // Two rows are equal only when all eight fields match. Intrinsics.areEqual treats two
            // nulls as equal, which keeps equals consistent with hashCode.
            if (this == other) {
                return true;
            }
            if (!(other instanceof GalleryFile)) {
                return false;
            }
            GalleryFile storage = (GalleryFile) other;
            if (!Intrinsics.areEqual(this.fileName, storage.fileName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.filePath, storage.filePath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileUri, storage.fileUri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mimeType, storage.mimeType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileSize, storage.fileSize)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileAddedDate, storage.fileAddedDate)) {
                return false;
            }
            if (this.fileTypeDrawable != storage.fileTypeDrawable) {
                return false;
            }
            return Intrinsics.areEqual(this.audioArtUri, storage.audioArtUri);
        }

        /**
         * Only fileSize is checked, and a null value is rejected. Every other argument is stored
         * as given, including nulls.
         */
        public GalleryFile(String fileName, String filePath, Uri fileUri, String mimeType,
                         String fileSize, String fileAddedDate, int fileTypeDrawable, String audioArtUri) {
            Intrinsics.checkNotNullParameter(fileSize, "fileSize");
            this.fileName = fileName;
            this.filePath = filePath;
            this.fileUri = fileUri;
            this.mimeType = mimeType;
            this.fileSize = fileSize;
            this.fileAddedDate = fileAddedDate;
            this.fileTypeDrawable = fileTypeDrawable;
            this.audioArtUri = audioArtUri;
        }
    }
}
