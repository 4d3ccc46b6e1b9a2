/*
 * UI-thread action that asks FileTransferManager to send the next file for this session and then
 * logs the call; it is the sending counterpart of ReceiveTransferLambda.
 */
package app.transfer.wifi;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendTransferLambda extends Lambda implements Function1 {
   public final FileTransferManager session;

   @Override
   public final Object invoke(Object it) {
      FileTransferManager.sendNextFile(this.session);
      Log.e("TAG-Transfer", "Sending called from StartTransfer");
      return Unit.INSTANCE;
   }

   public SendTransferLambda(FileTransferManager session) {
      super(1);
      this.session = session;
   }
}
