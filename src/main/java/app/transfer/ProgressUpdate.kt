package app.transfer

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Receiver, after one file: adds its bytes to those received, reports the progress and reads the
 * next file, on the UI thread.
 */
class ProgressUpdate(val session: TransferSession, val bytes: Long) : (AnkoAsyncContext<TransferSession>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<TransferSession>) {
        context.uiThread {
            session.transferredBytes += bytes
            // toInt truncates: 199 of 200 bytes gives 99, and only all 200 give 100.
            val progress = (session.transferredBytes.toDouble() / session.totalBytes * 100).toInt()
            session.receiverCallbacks?.onProgress(progress, session.fileCounter, session.fileTotal)
            session.receiveNextFile()
        }
    }
}
