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
         String ipparts = localIpAddress.substring(vd.h_2.G(localIpAddress, ".", 6) + 1);
         String extractedIP = Intrinsics.areEqual(ipparts, "0") ? "" : ipparts;
         if (session.senderCallbacks == null) {
            session.terminate("startNetwork while ip connection");
         } else {
            int port = Random.Default.nextInt(1000, 9999);
            session.serverSocket = new ServerSocket(port);
            session.senderCallbacks.showCodeDialog(extractedIP + port);
            AsyncKt.a(scope, new AcceptSocketLambda(session));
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
