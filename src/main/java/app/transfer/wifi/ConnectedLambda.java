package app.transfer.wifi;

import gd.Unit;
import od.Function1;
import pd.Intrinsics;
import pd.LambdaBase;
import wd.Connection;

/**
 * Runs once a client has connected: it notifies the sender callbacks first, then starts the
 * transfer.
 */
public final class ConnectedLambda extends LambdaBase implements Function1 {
    public final TransferSession owner;

    @Override
    public final Object invoke(Object connection) {
        Intrinsics.checkNotNullParameter("it", (Connection) connection);
        this.owner.senderCallbacks.onClientConnected();
        TransferSession.startTransfer(this.owner);
        return Unit.INSTANCE;
    }

    public ConnectedLambda(TransferSession owner) {
        super(1);
        this.owner = owner;
    }
}
