/*
 * Runs on the UI thread once the background accept step has a client socket. It first tells the
 * session's sender callbacks that a client connected, then starts the transfer on that same
 * session. The callback comes before startTransfer, so the UI hears of the connection before any
 * file is sent.
 */
package app.transfer.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectedLambda extends Lambda implements Function1 {
    public final FileTransferManager owner;

    @Override
    public final Object invoke(Object connection) {
        Intrinsics.checkNotNullParameter(connection, "it");
        this.owner.senderCallbacks.onClientConnected();
        FileTransferManager.startTransfer(this.owner);
        return Unit.INSTANCE;
    }

    public ConnectedLambda(FileTransferManager owner) {
        super(1);
        this.owner = owner;
    }
}
