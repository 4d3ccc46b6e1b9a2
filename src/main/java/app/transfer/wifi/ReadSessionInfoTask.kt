package app.transfer.wifi

import app.core.TransferDataUtils
import org.jetbrains.anko.AsyncContext
import org.jetbrains.anko.uiThread
import java.io.DataInputStream

class ReadSessionInfoTask(private val session: FileTransferManager) : Function1<AsyncContext<FileTransferManager.SessionThread>, kotlin.Unit> {
    override fun invoke(p1: AsyncContext<FileTransferManager.SessionThread>) {
        session.localDeviceName = (session.dataInputStream as DataInputStream).readUTF().toString()
        TransferDataUtils.deviceName = session.localDeviceName.toString()
        session.fileCount = (session.dataInputStream as DataInputStream).readUTF().toInt()
        session.lastUpdateTime = (session.dataInputStream as DataInputStream).readUTF().toLong()
        TransferDataUtils.selectedBytes = session.lastUpdateTime
        p1.uiThread { ReceiveTransferLambda(session).invoke(it) }
    }

}
