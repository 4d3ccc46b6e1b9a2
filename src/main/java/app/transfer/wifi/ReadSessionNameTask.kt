package app.transfer.wifi

import org.jetbrains.anko.AsyncContext
import java.io.DataInputStream

class ReadSessionNameTask(private val session: FileTransferManager) : Function1<AsyncContext<FileTransferManager.SessionThread>, kotlin.Unit> {
    override fun invoke(p1: AsyncContext<FileTransferManager.SessionThread>) {
        if (session.fileIndex == 0) {
            session.remoteDeviceName = (session.dataInputStream as DataInputStream).readUTF().toString()
            val name = session.remoteDeviceName!!
            session.remoteDeviceName = name
        }
    }
}
