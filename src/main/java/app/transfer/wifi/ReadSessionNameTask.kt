/*
 * Reads one UTF string from the session's input stream as the receiver name, only when fileIndex
 * is 0; at any other index it reads nothing.
 */
package app.transfer.wifi

import org.jetbrains.anko.AsyncContext
import java.io.DataInputStream

class ReadSessionNameTask(private val session: FileTransferManager) : Function1<AsyncContext<FileTransferManager>, kotlin.Unit> {
    override fun invoke(context: AsyncContext<FileTransferManager>) {
        if (session.fileIndex == 0) {
            session.receiverName = (session.dataInputStream as DataInputStream).readUTF()
        }
    }
}
