package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileInfoReader {
    @SuppressLint({"Range", "NewApi"})
    public static void queryFileInfo(Context context, Uri fileUri, FileInfoCallback callback) {
        Cursor cursor;
        Intrinsics.checkNotNullParameter(context, "activity");
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        try {
            // A null cursor falls through to onNoFile; any exception thrown anywhere here ends
            // in onNoFile too, so the caller always hears back.
            cursor = context.getContentResolver().query(fileUri, null, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        String name = "it.getString(it.getColum\u2026bleColumns.DISPLAY_NAME))";
                        Intrinsics.checkNotNullExpressionValue(fileName, name);
                        int columnIndex = cursor.getColumnIndex("_size");
                        long fileSizeInMB = 0;
                        long size = 0L;
                        // A null size column leaves both sizes at 0 rather than failing.
                        if (!cursor.isNull(columnIndex)) {
                            size = cursor.getLong(columnIndex);
                            // Integer division truncates, e.g. 3,145,727 bytes gives 2 MB.
                            fileSizeInMB = size / 1024 / 1024;
                        }
                        Log.e("Termination", "cursor is not null ");
                        // The cursor is closed before the callback runs, and closed again by the
                        // helper below.
                        cursor.close();
                        callback.onFileInfo(size, fileSizeInMB, fileName);
                    } else {
                        cursor.close();
                        callback.onNoFile();
                    }
                } catch (Throwable th) {
                    // Passes the failure along so the cursor is closed before the throwable is
                    // rethrown.
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
                return;
            }
            callback.onNoFile();
        } catch (Exception e) {
            callback.onNoFile();
        }
    }

    /**
     * A content Uri for a file of this device, served by the app's FileProvider (authority
     * "<applicationId>.provider"; its paths resource must cover the file, e.g. an app's APK).
     */
    public static Uri uriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
