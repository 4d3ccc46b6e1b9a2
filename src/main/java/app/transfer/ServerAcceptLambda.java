/*
 * Background step that waits for one peer on the sender's listening socket, stores the connection
 * on the session and then moves to the UI thread to start the transfer. It runs after
 * SocketAddressLambda has shown the code, and uses the socket holder created in
 * ServerSocketLambda.
 */
package app.transfer;

import java.net.ServerSocket;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ServerAcceptLambda extends Lambda implements Function1 {

    public final TransferSession session;
    public final ObjectRef<ServerSocket> serverSocket;

    public ServerAcceptLambda(TransferSession transferSession, ObjectRef<ServerSocket> ref) {
        super(1);
        this.session = transferSession;
        this.serverSocket = ref;
    }

    Unit invoke(AnkoAsyncContext asyncContext) {
        try {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            // accept blocks this background thread until a peer connects or the six-hour timeout
            // set in ServerSocketLambda runs out; a timeout or I/O error is rethrown out of the
            // lambda.
            this.session.clientSocket = this.serverSocket.element.accept();
            // One peer per session: the listening socket is closed so its port is free again.
            this.serverSocket.element.close();
            if (this.session.clientSocket == null) {
                this.session.terminate("startNetwork with clientSocket is null");
            } else {
                AsyncKt.uiThread(asyncContext, new PeerConnectedLambda(this.session));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((AnkoAsyncContext) value);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
