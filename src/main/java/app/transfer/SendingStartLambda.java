package app.transfer;

import android.util.Log;

import ge.AnkoAsyncContext;
import gd.Unit;
import od.Function1;
import pd.Intrinsics;
import pd.Lambda;

public final class SendingStartLambda extends Lambda implements Function1 {

    public final TransferSession session;

    public SendingStartLambda(TransferSession transferSession) {
        super(1);
        this.session = transferSession;
    }

    /**
     * Starts the sending loop; the session must already have an output stream.
     */
    Unit invoke(AnkoAsyncContext asyncContext) {
        Intrinsics.checkNotNullParameter("it", asyncContext);
        TransferSession.sendNextFile(this.session);
        Log.e("TAG-Transfer", "Sending called from StartTransfer");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((AnkoAsyncContext) value);
    }
}
