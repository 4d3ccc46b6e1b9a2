/*
 * Reads the transfer header on a background context, stores it in the session and
 * TransferDataUtils, then hands off to ReceivingStartLambda through uiThread.
 */
package app.transfer

import app.core.TransferDataUtils
import org.jetbrains.anko.AsyncContext
import app.core.uiThread
import java.io.DataInputStream

class FileHeaderReader(val owner: TransferSession) : Function1<AsyncContext<TransferSession>, Unit> {
    override fun invoke(it: AsyncContext<TransferSession>) {
        owner.senderName = (owner.dataInputStream as DataInputStream).readUTF()
        TransferDataUtils.deviceName = owner.senderName.toString()
        // Count and size arrive as text, so a non-numeric value throws NumberFormatException from
        // toInt or toLong.
        owner.fileTotal = (owner.dataInputStream as DataInputStream).readUTF().toInt()
        owner.totalBytes = (owner.dataInputStream as DataInputStream).readUTF().toLong()
        TransferDataUtils.selectedBytes = owner.totalBytes
        it.uiThread(ReceivingStartLambda(owner))
    }
}
