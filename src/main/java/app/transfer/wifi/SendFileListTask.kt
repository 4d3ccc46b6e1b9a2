/*
 * Sends the transfer header: the device name, then the file count as text, then, after querying
 * each URI's file info, the session's total byte count. It flushes after each string, and the
 * three values go out in the order ReadSessionInfoTask reads them. It then continues on the UI
 * thread with SendTransferLambda.
 */
package app.transfer.wifi

import app.gallery.FileInfoReader
import app.core.TransferDataUtils
import org.jetbrains.anko.AsyncContext
import org.jetbrains.anko.uiThread
import java.io.DataOutputStream

class SendFileListTask(private val session: FileTransferManager) : Function1<AsyncContext<FileTransferManager>, kotlin.Unit> {
    override fun invoke(context: AsyncContext<FileTransferManager>) {
        (session.outputStream as DataOutputStream).writeUTF(session.senderCallbacks.getDeviceName())
        (session.outputStream as DataOutputStream).flush()
        (session.outputStream as DataOutputStream).writeUTF(session.senderCallbacks.getFileUris().size.toString())
        (session.outputStream as DataOutputStream).flush()
        session.senderCallbacks.getFileUris().forEach { uri ->
            FileInfoReader.queryFileInfo(session.activity, uri, TransferProgressListener(session))
        }

        // totalBytes is read only after every URI has been queried.
        TransferDataUtils.selectedBytes = session.totalBytes
        (session.outputStream as DataOutputStream).writeUTF(session.totalBytes.toString())
        (session.outputStream as DataOutputStream).flush()

        context.uiThread { SendTransferLambda(session).invoke(it) }
    }
}
