package app.transfer.wifi;

import ge.Async;
import ge.AsyncContext;
import gd.Unit;
import od.Function1;
import pd.Intrinsics;
import pd.LambdaBase;

/**
 * Runs on the async context and hands off to ProgressLambda with the session and timestamp it was
 * built with.
 */
public final class DoAsyncLambda extends LambdaBase implements Function1 {
    public final TransferSession owner;
    public final long timestamp;

    @Override
    public final Object invoke(Object context) {
        Intrinsics.checkNotNullParameter("$this$doAsync", (AsyncContext) context);
        // Progress work is posted back through the same context that invoked this lambda.
        Async.runWith((AsyncContext) context, new ProgressLambda(this.owner, this.timestamp));
        return Unit.INSTANCE;
    }

    public DoAsyncLambda(TransferSession owner, long timestamp) {
        super(1);
        this.owner = owner;
        this.timestamp = timestamp;
    }
}
