/*
 * Background step of a Wi-Fi transfer session, run through Anko's doAsync. It blocks on the
 * session's server socket until a client connects and stores the accepted socket on the session.
 * It then posts ConnectedLambda to the UI thread. If there is no server socket, or no socket comes
 * back, it terminates the session instead.
 */
package app.transfer.wifi;

import kotlin.Unit;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.AnkoAsyncContext;
import java.io.IOException;
import java.net.ServerSocket;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptSocketLambda extends Lambda implements Function1 {
    public final FileTransferManager owner;

    @Override
    public final Object invoke(Object context) {
        try {
            AnkoAsyncContext asyncContext = (AnkoAsyncContext) context;
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            FileTransferManager session = owner;
            ServerSocket serverSocket = session.serverSocket;
            // accept() blocks this background thread until a peer connects. A null serverSocket
            // leaves clientSocket null, which the check below turns into terminate.
            session.clientSocket = serverSocket != null ? serverSocket.accept() : null;
            if (session.clientSocket == null) {
                session.terminate("startNetwork with clientSocket is null");
            } else {
                AsyncKt.uiThread(asyncContext, new ConnectedLambda(session));
            }

            return Unit.INSTANCE;
        } catch (IOException e) {
            // invoke cannot declare IOException, so it is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    public AcceptSocketLambda(FileTransferManager owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * The cast to the unchecked type parameter lets a checked IOException leave invoke unwrapped.
     * The RuntimeException return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
