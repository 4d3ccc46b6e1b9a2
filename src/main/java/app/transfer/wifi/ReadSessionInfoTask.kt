/*
 * On a background thread, reads the sender's name, file count and total byte size as three UTF
 * strings in that order. It copies the name and size into TransferDataUtils, then continues on the
 * UI thread with ReceiveTransferLambda.
 */
package app.transfer.wifi

import app.core.TransferDataUtils
import org.jetbrains.anko.AsyncContext
import org.jetbrains.anko.uiThread
import java.io.DataInputStream

class ReadSessionInfoTask(private val session: FileTransferManager) : Function1<AsyncContext<FileTransferManager>, kotlin.Unit> {
    override fun invoke(context: AsyncContext<FileTransferManager>) {
        session.senderName = (session.dataInputStream as DataInputStream).readUTF()
        TransferDataUtils.deviceName = session.senderName
        session.fileCount = (session.dataInputStream as DataInputStream).readUTF().toInt()
        session.totalBytes = (session.dataInputStream as DataInputStream).readUTF().toLong()
        TransferDataUtils.selectedBytes = session.totalBytes
        context.uiThread { ReceiveTransferLambda(session).invoke(it) }
    }

}
