/*
 * UI-thread callback that ConnectTask posts when the connect attempt throws ConnectException; it
 * reports "Connection refused" through the session's receiver callbacks.
 */
package app.transfer.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionRefusedLambda extends Lambda implements Function1 {
   public final FileTransferManager session;

   @Override
   public final Object invoke(Object it) {
      session.receiverCallbacks.onMessage("Connection refused");
      return Unit.INSTANCE;
   }

   public ConnectionRefusedLambda(FileTransferManager session) {
      super(1);
      this.session = session;
   }
}
