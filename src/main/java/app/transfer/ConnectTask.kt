package app.transfer

import android.util.Log
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import java.net.ConnectException
import java.net.Socket
import java.net.UnknownHostException

/**
 * Receiver: connects to the sender at host:port. On success the receiver UI shows progress and the
 * transfer starts; otherwise the receiver callbacks get the reason as a message.
 */
class ConnectTask(val session: TransferSession, val host: String, val port: String) :
    (AnkoAsyncContext<TransferSession>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<TransferSession>) {
        // problem is null only when the socket was created and assigned.
        val problem = try {
            // A port that is not a number throws NumberFormatException, and the last catch reports
            // it as "Some connection problem".
            session.clientSocket = Socket(host, port.toInt())
            null
        } catch (e: UnknownHostException) {
            "Host unreachable"
        } catch (e: ConnectException) {
            "Connection refused"
        } catch (e: Exception) {
            "Some connection problem"
        }
        if (problem != null) Log.e("TAG", "$problem: $host:$port")
        // A failed connection ends the session, releasing its wake lock.
        if (problem != null) session.terminate(problem)
        // This runs after terminate, so on failure onMessage arrives once the session has already
        // ended.
        context.uiThread {
            if (problem != null) {
                session.receiverCallbacks?.onMessage(problem)
            } else {
                session.receiverCallbacks?.onSendStarted()
                session.startTransfer()
            }
        }
    }
}
