/*
 * First background step of hosting a transfer: binds a listening socket on a random port, sets its
 * accept timeout and then moves to the UI thread, where SocketAddressLambda shows the connection
 * code and starts waiting for a peer.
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
import kotlin.random.Random;

public final class ServerSocketLambda extends Lambda implements Function1 {

    public final TransferSession session;

    public ServerSocketLambda(TransferSession transferSession) {
        super(1);
        this.session = transferSession;
    }

    Unit invoke(AnkoAsyncContext asyncContext) {
        try {
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            ObjectRef<ServerSocket> ref = new ObjectRef<>();
            // Any failure to bind, such as a port already in use, is swallowed and another port is
            // drawn; nextInt(1000, 9999) yields 1000 to 9998.
            while (ref.element == null) {
                try {
                    ref.element = new ServerSocket(Random.Default.nextInt(1000, 9999));
                } catch (Exception e) {
                    // port unavailable, try another one
                }
            }
            // 21600000 ms is 6 hours, the longest accept will wait for a peer.
            ref.element.setSoTimeout(21600000);
            AsyncKt.uiThread(asyncContext, new SocketAddressLambda(this.session, ref, asyncContext));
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
