package app.gallery;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.media2.AudioCache;

import b3.Lists;

import cc.Closeables;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import f.StringBuilders;
import f.ToastHelper;

import g.BaseActivity;

import hd.Joiners;

import ib.DataClasses;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import pd.Intrinsics;

import vd.StringsKt;

@SuppressLint("Recycle")
public final class GalleryLoader {

    public static String[] projection = new String[0];

    public static ArrayList<GalleryFile> galleryFiles;
    /**
     * Returns the shared list. It must only be called after loadAll has assigned it; otherwise the
     * field is null and the method does not return.
     */
    public static ArrayList<GalleryFile> getGalleryFiles() {
        ArrayList<GalleryFile> arrayList = galleryFiles;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.j("galleryFiles");
        throw null;
    }

    /**
     * Replaces the shared list with a new one, then appends each category in a fixed order:
     * images, videos, audios, files. Each loader catches its own exceptions, so one failing
     * category does not stop the next. Callers see a fresh list instance after every call.
     */
    public static void loadAll(BaseActivity context) {
        Intrinsics.f("context",context);
        try {
            galleryFiles = new ArrayList<>();
            loadImages(context);
            loadVideos(context);
            loadAudios(context);
            loadFiles(context);
        } catch (Exception e) {
            ToastHelper.n(String.valueOf(e.getMessage()));
        }
    }

    public static void loadImages(BaseActivity context) {
        try {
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
            // Only media whose path contains "ClonnedFiles" is returned, newest first. The '%'
            // wildcards match any prefix and suffix.
            Cursor cursor = context.getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, MediaStore.Images.Media.DATA + " like ? ", new String[] {"%ClonnedFiles%"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");

            Intrinsics.c(cursor);
            if (cursor.getCount() == 0)
                Log.e("TAG", "ImageData " + cursor.getCount() );
            else {

                if (cursor.getCount() > 0) {

                    // A header entry with empty path and URI and a category drawable goes before
                    // the items. It is added once the cursor is non-empty, even if every row is
                    // later filtered out.
                    getGalleryFiles().add(new GalleryFile("Images","",Uri.parse(""),"","","",R.drawable.ic_images_all,null));
                }

                if (cursor.moveToFirst()) {

                    int columnIdSelection = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int columnBucketDisplayName = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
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
                        String dateTaken = formatDate(cursor.getLong(dateColumn));

                        // Rows with no bucket name or a size of 0 are skipped. imageDisplayName
                        // falls back to the last path segment when it is null.
                        if (albumName != null && (cursor.getLong( sizeColumn ) != 0) ) {

                            if (imageDisplayName == null) {
                                imageDisplayName = String.valueOf(Uri.parse(data).getLastPathSegment());
                            }

                            Intrinsics.e("imagePath", data);

                            // Skips GIFs and images whose formatted size is "0.00 Kb", i.e. under
                            // 1000 bytes. The match is on formatSize's exact output text.
                            if (!data.endsWith(".gif") && !Intrinsics.a(fileSize, "0.00 Kb")) {
                                Intrinsics.e("mime", mime);
                                getGalleryFiles().add(new GalleryFile(imageDisplayName, data, contentUri, mime, fileSize, dateTaken,0,null));
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "Exp " + e.getMessage());
        }
    }

    public static void loadVideos(BaseActivity context) {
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
            Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, MediaStore.Video.Media.DATA + " like ? ", new String[] {"%ClonnedFiles%"},
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            Intrinsics.c(cursor);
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
                        String dateTaken = formatDate(cursor.getLong(dateColumn));

                        if (albumName != null && (cursor.getLong( sizeColumn ) != 0) ) {

                            Intrinsics.e("videoPath", data);
                            // 3GP videos are left out of the list.
                            if (!data.endsWith(".3gp")) {

                                if (videoDisplayName == null) {
                                    videoDisplayName = String.valueOf(Uri.parse(data).getLastPathSegment());
                                }

                                Intrinsics.e("mime", mime);
                                getGalleryFiles().add(new GalleryFile(videoDisplayName, data, contentUri, mime, fileSize, dateTaken,0,null));
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "Exp " + e.getMessage());
        }
    }

    public static void loadAudios(BaseActivity context) {
        try {

            AudioCache.appendProjection(MediaStore.Audio.Media.DATA);
            AudioCache.appendProjection(MediaStore.Audio.Media._ID);
            AudioCache.appendProjection(MediaStore.Audio.Media.DISPLAY_NAME);
            AudioCache.appendProjection(MediaStore.Audio.Media.MIME_TYPE);
            AudioCache.appendProjection(MediaStore.Audio.Media.SIZE);
            AudioCache.appendProjection(MediaStore.Audio.Media.DATE_ADDED);
            AudioCache.appendProjection(MediaStore.Audio.Media.ALBUM_ID);

            // BUCKET_DISPLAY_NAME and BUCKET_ID are only appended above API 29.
            if (Build.VERSION.SDK_INT > 29) {
                AudioCache.appendProjection(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
                AudioCache.appendProjection(MediaStore.Audio.Media.BUCKET_ID);
            }
            // Unlike the other loaders, this query passes the static projection field rather than
            // a local array.
            Cursor cursor = context.getContentResolver().query( MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.DATA + " like ? ", new String[] {"%ClonnedFiles%"}, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            Intrinsics.c(cursor);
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
                    // If BUCKET_DISPLAY_NAME is not in the cursor, getColumnIndexOrThrow throws.
                    // The DATA column is used instead, so bucketColumn then holds the full path.
                    try {
                        bucketColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.BUCKET_DISPLAY_NAME );
                    } catch (Exception e) {
                        bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    }

                    int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                    int columnData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    int sizeColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.SIZE );
                    int mimeColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.MIME_TYPE );
                    // For audio the displayed date comes from DATE_ADDED, not DATE_TAKEN.
                    int dateColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.DATE_ADDED );
                    int albumIdColumn = cursor.getColumnIndexOrThrow( MediaStore.Audio.Media.ALBUM_ID );

                    do {
                        long idSelection = cursor.getLong( columnIdSelection );
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,idSelection);

                        String audioPath = cursor.getString(columnData);
                        // Depending on the bucket column chosen above, data is either the bucket
                        // name or the file path. A null value here throws, and the outer catch
                        // ends the whole audio scan.
                        data = cursor.getString( bucketColumn );
                        String audioFolder;
                        // The parent folder name is computed but not used further
                        if (StringsKt.K(data, new String[] {"/"}).size() > 1) {
                            Intrinsics.e("audioPath", audioPath);
                            audioFolder = StringsKt.K(audioPath, new String[] {"/"}).get(StringsKt.K(audioPath, new String[] {"/"}).size() - 2);
                        }

                        String audioDisplayName = cursor.getString(columnDisplayName);

                        String fileSize = formatSize( cursor.getLong( sizeColumn ) );
                        String mime = cursor.getString( mimeColumn );
                        String dateTaken = formatDate(cursor.getLong(dateColumn));

                        long albumId = cursor.getLong(albumIdColumn);
                        // Album art is addressed by album id under this fixed content URI and
                        // stored as a string on the entry.
                        Uri sArtworkUri = Uri
                                .parse("content://media/external/audio/albumart");
                        Uri albumArtUri = Uri.withAppendedPath(sArtworkUri, String.valueOf(albumId));

                        Intrinsics.e("audioPath", audioPath);
                        // OGG audio is left out of the list, as are zero-size files.
                        if (!audioPath.endsWith(".ogg"))
                            if (cursor.getLong( sizeColumn ) != 0) {
                                if (audioDisplayName == null) {
                                    audioDisplayName = String.valueOf(Uri.parse(audioPath).getLastPathSegment());
                                }
                                if (cursor.getLong(sizeColumn) != 0) {

                                    Intrinsics.e("mime", mime);
                                    getGalleryFiles().add(new GalleryFile(audioDisplayName,audioPath,contentUri, mime,fileSize,dateTaken, 0, albumArtUri.toString()));
                                }
                            }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e("TAG","Exp "+e.getMessage());
        }
    }

    public static void loadFiles(BaseActivity context) {
        try {
            String[] documentProjection;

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

            ArrayList<String> excludeFileExt = new ArrayList<>();
            // Despite its name, excludeFileExt collects the MIME types that are allowed through.
            // Extensions that MimeTypeMap does not know are silently dropped from the filter.
            ArrayList<String> includeFileExt = (ArrayList<String>) Lists.arrayListOf(new String[] { "pdf","doc","odt","ppt","zip","docx","xlsx","xls","apk" });

            for (String extension : includeFileExt) {

                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String mimeType = mime.getMimeTypeFromExtension(extension);

                if (mimeType != null)
                    excludeFileExt.add("'" + mimeType + "'");

            }

            // Builds the IN list from quoted MIME strings joined into the SQL text. Only the path
            // pattern is a bound argument. If no extension resolves to a MIME type, the list is
            // empty and the selection becomes "IN ()".
            String mimeTypeSelector = MediaStore.Files.FileColumns.MIME_TYPE + " IN (" + Joiners.joinToString(excludeFileExt, null, null, 63) + ")" + " and " + MediaStore.Files.FileColumns.DATA + " like ? ";

            Cursor cursor;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cursor = context.getContentResolver().query( MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), documentProjection, mimeTypeSelector,new String[] {"%ClonnedFiles%"}, null);
            } else {
                cursor = context.getContentResolver().query( MediaStore.Files.getContentUri("external"), documentProjection, mimeTypeSelector,new String[] {"%ClonnedFiles%"}, null);
            }

            // The cursor is always closed; a failure while reading stays the primary exception
            Throwable failure = null;
            // The cursor is closed in the finally block whether reading succeeds or throws. Any
            // exception still reaches the outer catch, which only logs it.
            try {
                Intrinsics.c(cursor);
                if (cursor.getCount() > 0) {

                    getGalleryFiles().add(new GalleryFile("Files", "",Uri.parse(""),"","","",R.drawable.ic_folder_all,null));
                }

                if (cursor.moveToFirst()) {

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
                                Intrinsics.e("pdfPath", documentPath);
                                // Repeats the path check on top of the LIKE selection. Files whose
                                // path does not contain "ClonnedFiles" are skipped.
                                if (StringsKt.B(documentPath, "ClonnedFiles")) {

                                    if (pdfDisplayName == null) {
                                        pdfDisplayName = String.valueOf(Uri.parse(documentPath).getLastPathSegment());
                                    }

                                    // On Q and later, document URIs come from a FileProvider built
                                    // on the file path rather than from a MediaStore id.
                                    Uri contentUri = FileProvider.b(context,new File(documentPath));

                                    Intrinsics.e("mime", pdfMime);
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
                                Intrinsics.e("pdfPath", documentPath);
                                if (StringsKt.B(documentPath, "ClonnedFiles")) {
                                    Uri contentUri = FileProvider.b(context,new File(documentPath));
                                    // Below Q there is no DISPLAY_NAME column in the projection,
                                    // so the name is the last segment of the provider URI.
                                    String pdfDisplayName = String.valueOf(contentUri.getLastPathSegment());

                                    Intrinsics.e("mime", pdfMime);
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
                Closeables.closeFinally(cursor, failure);
            }
        } catch (Exception e) {
            Log.e("TAG", "Exp " + e.getMessage());
        }
    }

    /**
     * Takes seconds since the epoch, as MediaStore DATE_ADDED and the other stored dates are read
     * here. It multiplies by 1000 for Date, so 1,700,000,000 becomes 1,700,000,000,000 ms. The
     * pattern uses the device's default time zone and locale.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return sdf.format(new Date(timeStamp * 1000));
    }

    /**
     * Uses decimal units (1000, not 1024). The division is on longs before the float cast, so the
     * two decimals are always ".00". For example, 1,500 bytes gives "1.00 Kb" and 2,500,000 bytes
     * gives "2.00 Mb".
     */
    public static String formatSize(long file) {
        // Anything under 1000 bytes formats as "0.00 Kb". loadImages compares against exactly this
        // string to drop such files, so changing the format or units changes which images are
        // listed.
        if (file < 1000000) {
            String data = String.format("%.2f",
                    Arrays.copyOf(new Object[]{ (float) (file / 1000) }, 1));
            Intrinsics.e("format(this, *args)", data);
            return "" +data + " Kb";
        } else if (file < 1000000000L) {
            String data = String.format("%.2f",
                    Arrays.copyOf(new Object[] { (float) (file / 1000000) }, 1));
            Intrinsics.e("format(this, *args)", data);
            return data + " Mb";
        } else {
            String data = String.format("%.2f",
                    Arrays.copyOf(new Object[] { (float) (file / 1000000000L) }, 1));
            Intrinsics.e("format(this, *args)", data);
            return data + " Gb";
        }

    }

    /**
     * One list row, either a category header (non-zero fileTypeDrawable, empty path) or a media
     * item (fileTypeDrawable 0). Despite its name, fileExtension holds the MIME type, and fileSize
     * and fileAddedDate hold already formatted text.
     */
    public static final class GalleryFile {

        public final String fileName,filePath,fileExtension,fileSize,fileAddedDate,audioArtUri;
        public final int fileTypeDrawable;
        public final Uri fileUri;

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilders.builderOf("GalleryStorage(fileName=", fileName, ", filePath=", filePath, ", fileUri=");
            builder.append(fileUri);
            builder.append(", fileExtension=");
            builder.append(fileExtension);
            builder.append(", fileSize=");
            DataClasses.appendFields(builder, fileSize, ", fileAddedDate=", fileAddedDate, ", fileTypeDrawable=");
            builder.append(fileTypeDrawable);
            builder.append(", audioArtUri=");
            builder.append(audioArtUri);
            return builder.append(")").toString();
        }

        @Override
        public final int hashCode() {
            int result = DataClasses.hashField(this.fileName,0,31);
            // Uses the usual 31-multiplier fold over every field in declaration order, matching
            // equals. fileUri must be non-null here, while audioArtUri may be null and hashes as
            // 0.
            return (Integer.hashCode(this.fileTypeDrawable) + DataClasses.hashField(this.fileAddedDate,DataClasses.hashField(this.fileSize,
                        DataClasses.hashField(this.fileExtension, (this.fileUri.hashCode() + DataClasses.hashField(this.filePath, result, 31)) * 31, 31),
                    31),
                    31))
                    * 31
                    + (audioArtUri == null ? 0 : audioArtUri.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GalleryFile)) {
                return false;
            }
            GalleryFile storage = (GalleryFile) other;
            if (!Intrinsics.a(this.fileName, storage.fileName)) {
                return false;
            }
            if (!Intrinsics.a(this.filePath, storage.filePath)) {
                return false;
            }
            if (!Intrinsics.a(this.fileUri, storage.fileUri)) {
                return false;
            }
            if (!Intrinsics.a(this.fileExtension, storage.fileExtension)) {
                return false;
            }
            if (!Intrinsics.a(this.fileSize, storage.fileSize)) {
                return false;
            }
            if (!Intrinsics.a(this.fileAddedDate, storage.fileAddedDate)) {
                return false;
            }
            if (this.fileTypeDrawable != storage.fileTypeDrawable) {
                return false;
            }
            return Intrinsics.a(this.audioArtUri, storage.audioArtUri);
        }

        public GalleryFile(String fileName, String filePath, Uri fileUri, String fileExtension,
                         String fileSize, String fileAddedDate, int fileTypeDrawable, String audioArtUri) {
            Intrinsics.f("fileSize", fileSize);
            this.fileName = fileName;
            this.filePath = filePath;
            this.fileUri = fileUri;
            this.fileExtension = fileExtension;
            this.fileSize = fileSize;
            this.fileAddedDate = fileAddedDate;
            this.fileTypeDrawable = fileTypeDrawable;
            this.audioArtUri = audioArtUri;
        }
    }
}
