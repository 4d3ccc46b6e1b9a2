/*
 * Coroutine body that binds the session's server socket on a free random port, sets its accept
 * timeout and then posts StartServerLambda to the UI thread with the coroutine's scope. Any
 * failure other than a taken port ends the session through terminate with a "startNetwork"
 * message. invoke makes a fresh instance bound to the scope through create and then runs its body.
 */
package app.transfer.wifi;

import java.net.BindException;
import java.net.ServerSocket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

@DebugMetadata(
   c = "com.bravovan.smartswitch.garnono.FilesGarnono$startNetwork$1$1",
   f = "FilesGarnono.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StartNetworkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final FileTransferManager session;
   public final AnkoAsyncContext<FileTransferManager> asyncContext;

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure result, before any socket work
      // begins.
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;

      try {
         ServerSocket serverSocket;
         // Loops until a socket is stored; the local variable keeps the bound socket for use after
         // the loop.
         while ((serverSocket = session.serverSocket) == null) {
            // Ports range from 1000 to 9998, because the upper bound 9999 is excluded.
            int port = Random.Default.nextInt(1000, 9999);
            try {
               session.serverSocket = new ServerSocket(port);
            } catch (BindException portTaken) {
               // the port is in use: try another one
            }
         }

         // 21,600,000 ms is six hours, so an accept on this socket that receives no connection
         // fails with SocketTimeoutException after that time.
         serverSocket.setSoTimeout(21600000);
         AsyncKt.uiThread(asyncContext, new StartServerLambda(session, launchScope));
      } catch (Exception e) {
         session.terminate("startNetwork -- " + e.getMessage());
      }
      return Unit.INSTANCE;
   }

   public StartNetworkCoroutine(FileTransferManager session, AnkoAsyncContext<FileTransferManager> asyncContext, Continuation<? super StartNetworkCoroutine> completion) {
      super(2, (Continuation) completion);
      this.session = session;
      this.asyncContext = asyncContext;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      StartNetworkCoroutine coroutine = new StartNetworkCoroutine(session, asyncContext, (Continuation) completion);
      // The launching scope arrives as value and is stored so that invokeSuspend can pass it on.
      coroutine.scope = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((StartNetworkCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
