/*
 * Background step of the sending side that asks the session to send its next file and then logs.
 * The Object overload of invoke is the Function1 entry point; it casts its argument to
 * AnkoAsyncContext, so another argument type throws ClassCastException.
 */
package app.transfer;

import android.util.Log;

import org.jetbrains.anko.AnkoAsyncContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendingStartLambda extends Lambda implements Function1 {

    public final TransferSession session;

    public SendingStartLambda(TransferSession transferSession) {
        super(1);
        this.session = transferSession;
    }

    Unit invoke(AnkoAsyncContext asyncContext) {
        Intrinsics.checkNotNullParameter(asyncContext, "it");
        TransferSession.sendNextFile(this.session);
        Log.e("TAG-Transfer", "Sending called from StartTransfer");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((AnkoAsyncContext) value);
    }
}
