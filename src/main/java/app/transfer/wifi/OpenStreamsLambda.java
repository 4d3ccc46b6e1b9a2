/*
 * Step that runs once a socket is in place. It wraps the session's client socket in data input and
 * output streams and stores both on the session. It then posts StartTransferLambda to the UI
 * thread with the same async context, which picks the send or receive path.
 */
package app.transfer.wifi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class OpenStreamsLambda extends Lambda implements Function1 {
   public final FileTransferManager session;

   @Override
   public final Object invoke(Object o) {
      try {
         AnkoAsyncContext asyncContext = (AnkoAsyncContext) o;
         Socket inputSocket;
         session.inputStream = new DataInputStream((inputSocket = session.clientSocket) != null ? inputSocket.getInputStream() : null);
         Socket outputSocket;
         session.outputStream = new DataOutputStream((outputSocket = session.clientSocket) != null ? outputSocket.getOutputStream() : null);
         AsyncKt.uiThread(asyncContext, new StartTransferLambda(session, asyncContext));
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // getInputStream and getOutputStream can throw the checked IOException; it propagates out
         // of invoke unwrapped.
         throw rethrow(thrown);
      }
   }

   public OpenStreamsLambda(FileTransferManager session) {
      super(1);
      this.session = session;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
