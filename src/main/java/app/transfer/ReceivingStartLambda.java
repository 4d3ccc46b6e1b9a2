package app.transfer;

import android.util.Log;

import ge.AnkoAsyncContext;
import gd.Unit;
import od.Function1;
import pd.Intrinsics;
import pd.Lambda;

public final class ReceivingStartLambda extends Lambda implements Function1 {

    public final TransferSession session;

    public ReceivingStartLambda(TransferSession transferSession) {
        super(1);
        this.session = transferSession;
    }

    /**
     * Starts the receiving loop; the session must already have an input stream.
     */
    Unit invoke(AnkoAsyncContext asyncContext) {
        Intrinsics.checkNotNullParameter("it", asyncContext);
        Log.e("TAG-Transfer", "Receiving called from StartTransfer");
        TransferSession.receiveNextFile(this.session);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((AnkoAsyncContext) value);
    }
}
