package app.transfer.wifi;

import gd.Unit;
import ge.Async;
import ge.AsyncContext;
import java.io.IOException;
import java.net.ServerSocket;
import od.Function1;
import pd.Intrinsics;
import pd.LambdaBase;

public final class AcceptSocketLambda extends LambdaBase implements Function1 {
    public final TransferSession owner;

    @Override
    public final Object invoke(Object context) {
        try {
            AsyncContext asyncContext = (AsyncContext) context;
            Intrinsics.checkNotNullParameter("$this$doAsync", asyncContext);
            TransferSession session = owner;
            ServerSocket serverSocket = session.serverSocket;
            // accept() blocks this background thread until a client connects; a missing server
            // socket counts as a failed connection.
            session.clientSocket = serverSocket != null ? serverSocket.accept() : null;
            // Without a client the session ends; otherwise the connection is handled through the
            // same async context.
            if (session.clientSocket == null) {
                session.terminate("startNetwork with clientSocket is null");
            } else {
                Async.runWith(asyncContext, new ConnectedLambda(session));
            }

            return Unit.INSTANCE;
        } catch (IOException e) {
            // invoke cannot declare IOException, so it is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    public AcceptSocketLambda(TransferSession owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Casting to the type parameter lets a checked exception pass through invoke unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
