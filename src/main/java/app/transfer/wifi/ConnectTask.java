/*
 * Background task that opens the client socket to the given host and the port given as a string,
 * then posts a follow-up to the UI thread. A successful connection starts the transfer; an unknown
 * host, a refused connection or any other exception each post their own message lambda instead.
 */
package app.transfer.wifi;

import android.util.Log;

import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class ConnectTask extends Lambda implements Function1 {
   public final FileTransferManager session;
   public final String host;
   public final String port;

   @Override
   public final Object invoke(Object o) {
      AnkoAsyncContext asyncContext = (AnkoAsyncContext) o;

      Function1 next;
      try {
         // parseInt throws NumberFormatException for a non-numeric port such as "80a"; that lands
         // in the generic catch and reports a connection problem.
         session.clientSocket = new Socket(host, Integer.parseInt(port));
         FileTransferManager manager = session;
         if (manager.clientSocket == null) {
            manager.receiverCallbacks.onConnectionLost();
            return Unit.INSTANCE;
         }
         next = new ConnectedLambda2(manager);
      } catch (UnknownHostException e) {
         AsyncKt.uiThread(asyncContext, new HostUnreachableLambda(session));
         Log.e("TAG", "Host unreachable: " + e.getMessage());
         return Unit.INSTANCE;
      } catch (ConnectException e) {
         AsyncKt.uiThread(asyncContext, new ConnectionRefusedLambda(session));
         Log.e("TAG", "Connection refused: " + e.getMessage());
         return Unit.INSTANCE;
      } catch (Exception e) {
         Log.e("TAG", "Exception while connecting: " + e.getMessage());
         next = new ConnectionProblemLambda(session);
      }

      AsyncKt.uiThread(asyncContext, next);
      return Unit.INSTANCE;
   }

   public ConnectTask(FileTransferManager session, String host, String port) {
      super(1);
      this.session = session;
      this.host = host;
      this.port = port;
   }
}
