package app.transfer;

import ge.AnkoAsyncContext;
import gd.Unit;
import od.Function1;
import pd.Intrinsics;
import pd.Lambda;

public final class PeerConnectedLambda extends Lambda implements Function1 {

    public final TransferSession session;

    public PeerConnectedLambda(TransferSession transferSession) {
        super(1);
        this.session = transferSession;
    }

    /**
     * Runs on the UI thread once a peer has connected: shows send progress, then starts the
     * transfer.
     */
    Unit invoke(AnkoAsyncContext asyncContext) {
        Intrinsics.checkNotNullParameter("it", asyncContext);
        this.session.senderCallbacks.showSendingProgress();
        TransferSession.startTransfer(this.session);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((AnkoAsyncContext) value);
    }
}
