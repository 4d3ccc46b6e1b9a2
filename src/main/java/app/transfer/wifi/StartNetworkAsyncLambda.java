/*
 * Async step that moves server setup onto a coroutine on the IO dispatcher. It hands the coroutine
 * the session and the async context, so the coroutine can later post to the UI thread.
 */
package app.transfer.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.AnkoAsyncContext;

public final class StartNetworkAsyncLambda extends Lambda implements Function1 {
   public final FileTransferManager session;

   @Override
   public final Object invoke(Object o) {
      AnkoAsyncContext asyncContext = (AnkoAsyncContext) o;
      // The coroutine runs in a new scope with no parent job, and invoke returns without waiting
      // for it.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartNetworkCoroutine(session, asyncContext, null));
      return Unit.INSTANCE;
   }

   public StartNetworkAsyncLambda(FileTransferManager session) {
      super(1);
      this.session = session;
   }
}
