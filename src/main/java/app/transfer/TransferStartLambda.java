/*
 * Picks the transfer direction for a session and starts it in the background. A session without
 * senderCallbacks acts as the receiver and needs dataInput to run FileHeaderReader; one with
 * senderCallbacks acts as the sender and needs dataOutput to run FileSendAction. A missing stream
 * ends the session through terminate, with a message naming the failed check.
 */
package app.transfer;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransferStartLambda extends Lambda implements Function1 {

    public final TransferSession session;
    public final AnkoAsyncContext<TransferSession> asyncContext;

    public TransferStartLambda(TransferSession transferSession, AnkoAsyncContext<TransferSession> asyncContext) {
        super(1);
        this.session = transferSession;
        this.asyncContext = asyncContext;
    }

    Unit invoke(TransferSession transferSession) {
        Intrinsics.checkNotNullParameter(transferSession, "it");
        if (this.session.senderCallbacks == null) {
            if (this.session.dataInput != null) {
                AsyncKt.doAsync(this.asyncContext, (Function1) new FileHeaderReader(this.session));
            } else {
                this.session.terminate("startTransfer with dataInputStream is null");
            }
        } else if (this.session.dataOutput != null) {
            AsyncKt.doAsync(this.asyncContext, (Function1) new FileSendAction(this.session));
        } else {
            this.session.terminate("startTransfer dataOutputStream is null");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((TransferSession) value);
    }
}
