/*
 * UI-thread step after the server socket is bound. It derives a short code from the local IP
 * address and the server port, shows it through the sender callbacks, then hands an
 * AcceptSocketLambda to AsyncKt.a. Without sender callbacks the session is terminated instead.
 */
package app.transfer.wifi;

import java.net.ServerSocket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.anko.AsyncKt;

public final class StartServerLambda extends Lambda implements Function1 {
   public final FileTransferManager session;
   public final CoroutineScope scope;

   @Override
   public final Object invoke(Object it) {
      try {
         String localIpAddress = FileTransferManager.IpAddressHelper.getLocalIpAddress(session.activity);
         String ipparts = localIpAddress.substring(localIpAddress.indexOf(".", localIpAddress.indexOf(".") + 1) + 1);
         // no Wi-Fi address (0.0.0.0): this phone hosts the hotspot, whose fixed address the
         // receiver takes for an empty tail
         String extractedIP = Intrinsics.areEqual(ipparts, "0") || Intrinsics.areEqual(localIpAddress, "0.0.0.0") ? "" : ipparts;
         if (session.senderCallbacks == null) {
            session.terminate("startNetwork while ip connection");
         } else {
            // the port the server was bound to (StartNetworkCoroutine)
            int port = session.serverSocket.getLocalPort();
            // The port is appended with no separator, so "1.5" with port 4321 shows "1.54321".
            session.senderCallbacks.showCodeDialog(extractedIP + port);
            AsyncKt.a(session, new AcceptSocketLambda(session));
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public StartServerLambda(FileTransferManager session, CoroutineScope scope) {
      super(1);
      this.session = session;
      this.scope = scope;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
