/*
 * Background step of the receiving side that logs, then asks the session to receive its next file.
 * The typed invoke does the work; the Object overload is the Function1 entry point and casts its
 * argument to AnkoAsyncContext, so any other argument type throws ClassCastException.
 */
package app.transfer;

import android.util.Log;

import org.jetbrains.anko.AnkoAsyncContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceivingStartLambda extends Lambda implements Function1 {

    public final TransferSession session;

    public ReceivingStartLambda(TransferSession transferSession) {
        super(1);
        this.session = transferSession;
    }

    Unit invoke(AnkoAsyncContext asyncContext) {
        Intrinsics.checkNotNullParameter(asyncContext, "it");
        Log.e("TAG-Transfer", "Receiving called from StartTransfer");
        TransferSession.receiveNextFile(this.session);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((AnkoAsyncContext) value);
    }
}
