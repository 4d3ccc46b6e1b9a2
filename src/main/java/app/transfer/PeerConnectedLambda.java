/*
 * Runs on the UI thread after ServerAcceptLambda has accepted a peer: it switches the sender's
 * screen to sending progress, then starts the transfer for that session. senderCallbacks is not
 * checked here because SocketAddressLambda only begins accepting when it is set.
 */
package app.transfer;

import org.jetbrains.anko.AnkoAsyncContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeerConnectedLambda extends Lambda implements Function1 {

    public final TransferSession session;

    public PeerConnectedLambda(TransferSession transferSession) {
        super(1);
        this.session = transferSession;
    }

    Unit invoke(AnkoAsyncContext asyncContext) {
        Intrinsics.checkNotNullParameter(asyncContext, "it");
        this.session.senderCallbacks.showSendingProgress();
        TransferSession.startTransfer(this.session);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((AnkoAsyncContext) value);
    }
}
