/*
 * Finds document files in the external MediaStore collection on a background coroutine and
 * publishes them in the shared files list, newest first. loadFiles resets files, fileCount and
 * totalSize, then queries for a fixed set of document MIME types sorted by date added. Each row of
 * non-zero size becomes a FileData whose size and date are preformatted text from formatSize and
 * formatDate. From Android 10 the folder name and id come from the bucket columns; earlier
 * versions derive the folder name from the URI returned by FileInfoReader.uriForFile. The kept
 * rows are sorted again by their parsed date and added to files in one step at the end.
 */
package app.media2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.gallery.FileInfoReader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DeviceFiles {

    /**
     * Replaced by a new list at the start of each loadFiles run and filled only after the scan and
     * sort finish.
     */
    @JvmField var files = ArrayList<FileData>()

    /**
     * Number of non-zero-size rows kept by the current scan.
     */
    @JvmField var fileCount = 0
    /**
     * Sum of the SIZE column over every matched row of the current scan, zero-size rows included,
     * because formatSize adds to it.
     */
    @JvmField var totalSize = 0L

    data class FileData(
        val id: Long,
        val folderName: String?,
        val folderId: String,
        @JvmField val displayName: String?,
        @JvmField val uri: Uri,
        val path: String,
        @JvmField val mimeType: String,
        val size: String,
        val dateModified: String
    ) {
        /**
         * Kept out of the primary constructor, so selection state does not affect equals or
         * hashCode.
         */
        @JvmField var selected = false
    }

    fun formatSize(size: Long): String {
        // Side effect: every call adds to totalSize, and loadFiles calls this for zero-size rows
        // too; loadFiles resets the total before its scan.
        totalSize += size
        // Uses decimal units with two decimals in the default locale: 1500 gives "1.50 Kb" and
        // 1500000 gives "1.50 Mb". A value just under a threshold rounds up within the lower unit,
        // so 999999 gives "1000.00 Kb".
        var hrSize: String?
        hrSize = if (size < 1000000){
            "${String.format("%.2f", size / 1000f)} Kb"
        } else if (size < 1000000000){
            "${String.format("%.2f", size / 1000000f)} Mb"
        } else {
            "${String.format("%.2f", size / 1000000000f)} Gb"
        }
        return hrSize
    }

    fun formatDate(date: Long): String {
        // Built on each call in the default locale and time zone; the pattern must match the
        // parser in the sort comparator below.
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        // DATE_ADDED is in seconds since the epoch, so it is scaled to milliseconds for Date.
        return format.format(Date(date * 1000))
    }

    fun loadFiles(context: Context) {
        // coroutine scope created so we can load files in a background thread
        CoroutineScope(IO).launch {

            // start with a new list so loading twice does not duplicate files
            delay(100)
            // fileCount and totalSize are reset here.
            files = ArrayList()
            fileCount = 0
            totalSize = 0L

            val templateList = arrayListOf<FileData>()


            try {
                // The bucket columns exist in MediaColumns only from Android 10 (Q), so the older
                // projection leaves them out and the older branch below reads only the columns it
                // asked for.
                val PROJECTION: Array<String> = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    arrayOf(BaseColumns._ID,
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.DATE_ADDED,
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.MediaColumns.BUCKET_ID,
                        MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.SIZE)
                } else {
                    arrayOf(BaseColumns._ID,
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.DATE_ADDED,
                        MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.SIZE)
                }

                // The %s placeholder is filled at CONTENT_SELECTION with the quoted MIME types,
                // giving for example mime_type IN ('application/pdf', ...).
                val SELECTION = "${MediaStore.MediaColumns.MIME_TYPE} IN (%s)"

                val DOCUMENTS_MIME = listOf("pdf",        //These are the extensions that will be included in your list
                    "doc",
                    "odt",
                    "ppt",
                    "zip",
                    "docx",
                    "xlsx",
                    "xls").mapNotNull {
                    // Extensions that MimeTypeMap has no type for are dropped, and each known type
                    // is wrapped in single quotes to form an SQL string literal.
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)?.let { "'$it'" }
                }

                // The "external" files collection covers every media type on shared storage, so
                // the MIME filter alone decides which rows match.
                val QUERY_URI: Uri = MediaStore.Files.getContentUri("external")

                val CONTENT_SELECTION = SELECTION.replace(oldValue = "%s", newValue = DOCUMENTS_MIME.joinToString(separator = ", "))

                // Rows come back newest first by DATE_ADDED; a null cursor means the query could
                // not run.
                val cursor = context.contentResolver.query(QUERY_URI, PROJECTION, CONTENT_SELECTION, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")

                if (cursor == null) {
                    Log.e("TAG", "no file")
                } else {
                    // use closes the cursor when the block ends, even when an exception is thrown.
                    cursor.use { cursor ->
                        if (cursor.moveToFirst()) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                // getColumnIndexOrThrow throws IllegalArgumentException for a
                                // column the cursor lacks. The outer catch logs it, and the rows
                                // gathered so far are still sorted and published.
                                val columnId = cursor.getColumnIndexOrThrow(BaseColumns._ID)

                                val columnBucketName = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)

                                val columnBucketId = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)

                                val columDisplayName = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)

                                val columnData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                                val columnSize = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)

                                val columnMimeType = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)

                                val columnDateAdded = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)

                                do {
                                    val path = cursor.getString(columnData)
                                    val id = cursor.getLong(columnId)
                                    val bucketName = cursor.getString(columnBucketName)
                                    val folderId = cursor.getString(columnBucketId)
                                    var displayName = cursor.getString(columDisplayName)
                                    val size = formatSize(cursor.getLong(columnSize))
                                    val mimeType = cursor.getString(columnMimeType)
                                    val date = formatDate(cursor.getLong(columnDateAdded))
                                    // Zero-size rows are skipped after their size has already gone
                                    // through formatSize, and only kept rows raise fileCount.
                                    if(cursor.getLong(columnSize) !=0L) {
                                        // A missing display name falls back to the last segment of
                                        // the path, so "/storage/emulated/0/Download/report.pdf"
                                        // gives "report.pdf".
                                        displayName = displayName ?: Uri.parse(path).lastPathSegment.toString()
                                        val uri = FileInfoReader.uriForFile(context, File(path))
                                        templateList.add(
                                            FileData(
                                                id = id,
                                                folderName = bucketName,
                                                folderId = folderId,
                                                displayName = displayName,
                                                uri = uri,
                                                path = path,
                                                mimeType = mimeType,
                                                size = size,
                                                dateModified = date
                                            )
                                        )
                                        fileCount++
                                    }
                                } while (cursor.moveToNext())
                            }  else {
                                val columnId = cursor.getColumnIndexOrThrow(BaseColumns._ID)

                                val columnData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                                val columnSize = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)

                                val columnMimeType = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)

                                val columnDateAdded = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)

                                do {
                                    val path = cursor.getString(columnData)
                                    val id = cursor.getLong(columnId)
                                    val size = formatSize(cursor.getLong(columnSize))
                                    val mimeType = cursor.getString(columnMimeType)
                                    val date = formatDate(cursor.getLong(columnDateAdded))
                                    if(cursor.getLong(columnSize) !=0L) {
                                        val uri = FileInfoReader.uriForFile(context, File(path))
                                        val segments = uri.pathSegments
                                        // Takes the segment before the last one in the URI's path
                                        // as the folder name; a URI with fewer than two path
                                        // segments throws here, and the outer catch ends the scan.
                                        val bucketName = segments[segments.size -2]
                                        var displayName = uri.lastPathSegment
                                        // Every file on these versions gets the same literal
                                        // folder id.
                                        val bucketId = "folderId"
                                        templateList.add(
                                            FileData(
                                                id = id,
                                                folderName = bucketName,
                                                folderId = bucketId,
                                                displayName = displayName,
                                                uri = uri,
                                                path = path,
                                                mimeType = mimeType,
                                                size = size,
                                                dateModified = date
                                            )
                                        )
                                        fileCount++
                                    }
                                } while (cursor.moveToNext())
                            }

                        } else {
                            Log.e("TAG", "no file")
                        }

                    }
                }
            } catch (e: Exception) {
                Log.e("TAG", "getPdf: ${e.message}")
            }

            Log.e("TAG", "total files are : ${templateList.size}")

            if (templateList.size > 1) {
                val comparator = object : Comparator<FileData> {
                    // One parser for the whole sort, which runs on this thread alone.
                    val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")

                    override fun compare(lhs: FileData, rhs: FileData): Int {
                        // Parses the formatted "dd/MM/yyyy HH:mm:ss" text back to a date, so files
                        // are ordered by date added, newest first.
                        return format.parse(rhs.dateModified).compareTo(format.parse(lhs.dateModified))
                    }
                }
                // Collections.sort is stable, and the formatted dates keep only whole seconds, so
                // files added in the same second stay in the order the cursor returned them.
                if (templateList.size > 1) {
                    java.util.Collections.sort(templateList, comparator)
                }
            }
            if (templateList.size > 0) {
                // Adds to the list created at the start of this run, so a caller that read files
                // earlier still holds the previous list.
                files.addAll(templateList)
            }
        }
    }
}
