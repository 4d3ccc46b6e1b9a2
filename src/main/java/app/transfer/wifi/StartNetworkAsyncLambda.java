package app.transfer.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;

public final class StartNetworkAsyncLambda extends Lambda implements Function1 {
   public final FileTransferManager session;

   @Override
   public final Object invoke(Object o) {
      AnkoAsyncContext asyncContext = (AnkoAsyncContext) o;
      c0.a_2.x(wd.z_2.a(wd.l0_2.b), null, new StartNetworkCoroutine(session, asyncContext, null), 3);
      return Unit.INSTANCE;
   }

   public StartNetworkAsyncLambda(FileTransferManager session) {
      super(1);
      this.session = session;
   }
}
