package app.transfer.wifi

import app.gallery.FileInfoReader
import app.core.TransferDataUtils
import org.jetbrains.anko.AsyncContext
import org.jetbrains.anko.uiThread
import java.io.DataOutputStream

class SendFileListTask(private val session: FileTransferManager) : Function1<AsyncContext<FileTransferManager.SessionThread>, kotlin.Unit> {
    override fun invoke(p1: AsyncContext<FileTransferManager.SessionThread>) {
        (session.outputStream as DataOutputStream).writeUTF(session.senderCallbacks.getDeviceName())
        (session.outputStream as DataOutputStream).flush()
        (session.outputStream as DataOutputStream).writeUTF(session.senderCallbacks.getFileUris().size.toString())
        (session.outputStream as DataOutputStream).flush()
        session.senderCallbacks.getFileUris().forEach { uri ->
            FileInfoReader.queryFileInfo(session.activity, uri, TransferProgressListener(session))
        }

        TransferDataUtils.selectedBytes = session.lastUpdateTime
        (session.outputStream as DataOutputStream).writeUTF(session.lastUpdateTime.toString())
        (session.outputStream as DataOutputStream).flush()

        p1.uiThread { SendTransferLambda(session).invoke(it) }
    }
}
