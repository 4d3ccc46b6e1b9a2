package app.transfer

import app.core.uiThread
import org.jetbrains.anko.AnkoAsyncContext
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Opens the streams of the connected socket, then starts the header step (TransferStartLambda) on
 * the UI thread.
 */
class StartTransferTask(val session: TransferSession) : (AnkoAsyncContext<TransferSession>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<TransferSession>) {
        // clientSocket must already be set by a successful connect. A null socket throws
        // NullPointerException here.
        session.dataInput = DataInputStream(session.clientSocket!!.getInputStream())
        session.dataOutput = DataOutputStream(session.clientSocket!!.getOutputStream())
        // Both streams are assigned before the UI step, so TransferStartLambda finds them set.
        context.uiThread(TransferStartLambda(session, context))
    }
}
