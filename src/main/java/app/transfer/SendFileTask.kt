package app.transfer

import android.net.Uri
import android.util.Log
import app.core.TransferDataUtils
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import java.io.DataOutputStream
import java.io.InputStream

/**
 * Sends one file over the session stream and then asks the session for the next one; run as an
 * Anko async block.
 */
class SendFileTask(
    val uri: Uri?, val fileNameRef: Ref.ObjectRef<String>,
    val extensionRef: Ref.ObjectRef<String>, val sender: TransferSession,
    val fileSize: Long,
    val fileName: String
) : Function1<AnkoAsyncContext<*>, Unit> {
    override fun invoke(it: AnkoAsyncContext<*>) {
        // The file's stream once it is open, closed again if sending fails.
        var openStream: InputStream? = null
        try {
            for (item in TransferDataUtils.fileList) {

                if (item.extensionName == ".apk" &&
                    item.uri.toString() == uri!!.toString()
                ) {
                    fileNameRef.element = item.fileName  + ".apk"
                    break
                }
            }
            // Only a name without any dot has its extension looked up; a name already ending in
            // ".apk" from the loop above skips this.
            if (fileNameRef.element.split(".").size < 2) {
                for (item in TransferDataUtils.fileList) {
                    if (fileNameRef.element == item.fileName) {
                        extensionRef.element = item.extensionName
                        break
                    }
                }
            }
            (sender.dataOutput as DataOutputStream).writeUTF(fileNameRef.element)
            (sender.dataOutput as DataOutputStream).flush()
            (sender.dataOutput as DataOutputStream).writeUTF(fileSize.toString())
            (sender.dataOutput as DataOutputStream).flush()
            (sender.dataOutput as DataOutputStream).writeUTF(extensionRef.element)
            (sender.dataOutput as DataOutputStream).flush()
            // Three UTF headers are written before any content, so the receiver reads name, size
            // and extension in that order before the bytes.
            val inStream: InputStream? =
                uri?.let {
                    return@let sender.activity.contentResolver.
                    openInputStream(it)
                }
            openStream = inStream
            if (inStream == null) {
                sender.terminate("sendNextFile fails to get new inpuStream for uri")
                sender.senderCallbacks?.showSendFailed()
            } else {

                Log.e(
                    "TAG-Transfer",
                    "sendNextFile + " + sender.fileCounter + " name " + fileName
                            + " size " + fileSize + " Writing file to buffer"
                )
                // The file goes in chunks of at most 64 KiB, so a file of any size passes
                // through a small buffer.
                var sent = 0L
                while (sent < fileSize) {
                    val buff = ByteArray(minOf(fileSize - sent, 65536L).toInt())
                    // a single read may return fewer bytes than requested
                    var offset = 0
                    while (offset < buff.size) {
                        val count = inStream.read(buff, offset, buff.size - offset)
                        // End of stream ends the loop early; the buffer tail stays zero and is still
                        // written, since the writes always send fileSize bytes in all.
                        if (count < 0) break
                        offset += count
                    }
                    (sender.dataOutput as DataOutputStream).write(buff, 0, buff.size)
                    sent += buff.size
                }
                Log.e("Termination", sender.dataOutput.toString())
                (sender.dataOutput as DataOutputStream).flush()

                inStream.close()
                // Progress is the fraction of all bytes sent so far, e.g. 250 of 1000 gives 0.25
                // and percentage 25.
                sender.transferredBytes += fileSize
                val progress: Double =
                    (sender.transferredBytes.toDouble() / sender.totalBytes.toDouble())
                val percentage = (100 * progress).toInt()
                sender.senderCallbacks?.updateProgress(
                    percentage,
                    progress.toInt(),
                    sender.fileCounter
                )
                // Counter moves on before the next send so the next file logs and reports under
                // its own index.
                sender.fileCounter++
                sender.sendNextFile()
            }
        } catch (e: Exception) {
            // Any failure, including a null uri at the "!!" above, ends the session (the receiver's
            // read then fails too) and the sender is told.
            Log.e("TAG-Send", "sendNextFile -- " + e.message)
            openStream?.close()
            sender.terminate("sendNextFile -- " + e.message)
            sender.senderCallbacks?.showSendFailed()
        }
    }

}
