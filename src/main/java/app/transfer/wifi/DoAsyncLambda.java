package app.transfer.wifi;

import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.AnkoAsyncContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on the async context and hands off to ProgressLambda with the session and file size it was
 * built with.
 */
public final class DoAsyncLambda extends Lambda<Unit> implements Function1<AnkoAsyncContext<FileTransferManager>, Unit> {
    public final FileTransferManager owner;
    public final long fileSize;

    @Override
    public final Unit invoke(AnkoAsyncContext<FileTransferManager> context) {
        Intrinsics.checkNotNullParameter(context, "$this$doAsync");
        // Progress work is posted back through the same context that invoked this lambda.
        AsyncKt.uiThread(context, new ProgressLambda(this.owner, this.fileSize));
        return Unit.INSTANCE;
    }

    public DoAsyncLambda(FileTransferManager owner, long fileSize) {
        super(1);
        this.owner = owner;
        this.fileSize = fileSize;
    }
}
