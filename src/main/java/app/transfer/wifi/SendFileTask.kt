/*
 * Sends one file of the session over its output stream, then starts the next one through
 * FileTransferManager.sendNextFile, so files go out in a chain, one task per file. Each file is
 * preceded by three UTF strings (name, size and extension) and followed by exactly size bytes of
 * content. Any exception ends the session with terminate and shows a connection toast.
 */
package app.transfer.wifi

import android.net.Uri
import android.util.Log
import app.core.TransferDataUtils
import com.app.smartswitchmobile.copymydata.transfermydata.R
import org.jetbrains.anko.AsyncContext
import java.io.DataOutputStream
import kotlin.jvm.internal.Ref
import utils.ToastHelper

class SendFileTask(private val uri: Uri?, private val fileNameRef: Ref.ObjectRef<String>, private val extensionRef: Ref.ObjectRef<String>, private val session: FileTransferManager, private val fileSize: Long, private val displayName: String) : Function1<AsyncContext<FileTransferManager>, kotlin.Unit> {
    override fun invoke(context: AsyncContext<FileTransferManager>) {
        try {
            val iterator = TransferDataUtils.fileList.iterator()
            while (iterator.hasNext()) {
                val dataItem = iterator.next()
                // An .apk entry with the same URI supplies the stored name plus .apk; the first
                // match wins.
                if (dataItem.extensionName == ".apk" && dataItem.uri.toString().equals(uri.toString())) {
                    fileNameRef.element = dataItem.fileName + ".apk"
                    break
                }
            }
            // A name without an extension takes the one stored for that file
            if (fileNameRef.element.split(".").size < 2) {
                // For example, a name of photo splits into one part, so the extension of the first
                // list item named photo is sent.
                val iterator = TransferDataUtils.fileList.iterator()
                while (iterator.hasNext()) {
                    val dataItem = iterator.next()
                    if (fileNameRef.element == dataItem.fileName) {
                        extensionRef.element = dataItem.extensionName
                        break
                    }
                }
            }

            (session.outputStream as DataOutputStream).writeUTF(fileNameRef.element)
            (session.outputStream as DataOutputStream).flush()
            (session.outputStream as DataOutputStream).writeUTF(fileSize.toString())
            (session.outputStream as DataOutputStream).flush()
            (session.outputStream as DataOutputStream).writeUTF(extensionRef.element)
            (session.outputStream as DataOutputStream).flush()

            // A null uri, or a stream the resolver cannot open, ends the session, and no next file
            // is started.
            val stream = uri?.let { session.activity.contentResolver.openInputStream(it) }
            if (stream == null) {
                session.terminate("sendNextFile fails to get new inpuStream for uri")
            } else stream.use {
                Log.e("TAG-Transfer", "sendNextFile + " + session.fileIndex + " name " + displayName + " size " + fileSize + " Writing file to buffer")
                // exactly fileSize bytes: read until they are all in (a read may return fewer),
                // zeros if the file ends early
                val buffer = ByteArray(8192)
                var remaining = fileSize
                while (remaining > 0) {
                    val read = stream.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                    if (read < 0) buffer.fill(0)
                    // With a fileSize of 20000, the reads ask for 8192, 8192 and 3616 bytes; at
                    // end of stream, the whole requested chunk is written as zeros instead.
                    val count = if (read < 0) minOf(buffer.size.toLong(), remaining).toInt() else read
                    (session.outputStream as DataOutputStream).write(buffer, 0, count)
                    remaining -= count
                }
                Log.e("Termination", session.outputStream.toString())
                (session.outputStream as DataOutputStream).flush()
                stream.close()

                // Progress is the share of all session bytes sent so far: 500 of 2000 gives 25
                // percent.
                session.transferredBytes += fileSize

                val fraction = session.transferredBytes.toDouble() / session.totalBytes
                val percent = (fraction * 100).toInt()
                session.senderCallbacks?.updateProgress(percent, fraction.toInt(), session.fileIndex)
                session.fileIndex += 1
                // fileIndex is advanced before the next file is requested.
                FileTransferManager.sendNextFile(session)
            }
        } catch (e: Exception) {
            Log.e("TAG-Send", "sendNextFile -- " + e.message)
            session.terminate("sendNextFile -- " + e.message)
            session.activity.runOnUiThread { ToastHelper.showToast(session.activity, session.activity.getString(R.string.some_connection_problem)) }
        }
    }
}
