/*
 * Writes the sender's header to dataOutput on a background context, flushing after each field,
 * then hands off to SendingStartLambda through uiThread.
 */
package app.transfer

import app.core.TransferDataUtils
import app.gallery.FileInfoReader
import org.jetbrains.anko.AsyncContext
import app.core.uiThread
import java.io.DataOutputStream

class FileSendAction(val owner: TransferSession) : Function1<AsyncContext<TransferSession>, Unit> {
    override fun invoke(it: AsyncContext<TransferSession>) {
        (owner.dataOutput as DataOutputStream).writeUTF(owner.senderCallbacks.getTransferName())
        (owner.dataOutput as DataOutputStream).flush()
        (owner.dataOutput as DataOutputStream).writeUTF(owner.senderCallbacks.getUris().size.toString())
        (owner.dataOutput as DataOutputStream).flush()
        // Each URI goes to FileInfoReader.queryFileInfo with a TransferProgressListener bound to
        // this session, all before totalBytes is read and written.
        for (uri in owner.senderCallbacks.getUris()) {
            FileInfoReader.queryFileInfo(
                owner.activity,
                uri,
                TransferProgressListener(owner)
            )
        }
        // Header order is name, file count, then the total size in bytes; the receiver
        // must read in the same order.
        TransferDataUtils.selectedBytes = owner.totalBytes
        (owner.dataOutput as DataOutputStream).writeUTF(owner.totalBytes.toString())
        (owner.dataOutput as DataOutputStream).flush()
        // Runs only after all three header fields have been flushed.
        it.uiThread(SendingStartLambda(owner))
    }
}
