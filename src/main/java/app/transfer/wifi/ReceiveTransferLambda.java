/*
 * UI-thread action that logs, then asks FileTransferManager to receive the next file for this
 * session.
 */
package app.transfer.wifi;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiveTransferLambda extends Lambda implements Function1 {
   public final FileTransferManager session;

   @Override
   public final Object invoke(Object it) {
      Log.e("TAG-Transfer", "Receiving called from StartTransfer");
      FileTransferManager.receiveNextFile(this.session);
      return Unit.INSTANCE;
   }

   public ReceiveTransferLambda(FileTransferManager session) {
      super(1);
      this.session = session;
   }
}
