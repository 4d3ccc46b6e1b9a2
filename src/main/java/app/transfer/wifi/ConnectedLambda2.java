/*
 * Runs on the UI thread once ConnectTask has connected the client socket: it tells the receiver
 * callbacks that sending began, then starts the transfer on the same session.
 */
package app.transfer.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectedLambda2 extends Lambda implements Function1 {
   public final FileTransferManager session;

   @Override
   public final Object invoke(Object it) {
      session.receiverCallbacks.onSendStarted();
      FileTransferManager.startTransfer(session);
      return Unit.INSTANCE;
   }

   public ConnectedLambda2(FileTransferManager session) {
      super(1);
      this.session = session;
   }
}
