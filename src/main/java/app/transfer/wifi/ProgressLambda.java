/*
 * UI-thread step after one chunk is received: it adds bytesRead into the session's running total,
 * reports a percentage with the file index and count, then asks the session to receive the next
 * file.
 */
package app.transfer.wifi;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressLambda extends Lambda implements Function1 {
   public final FileTransferManager session;
   public final long bytesRead;

   @Override
   public final Object invoke(Object it) {
      FileTransferManager manager = session;
      // The sum is divided by totalBytes as doubles and truncated: for example, 50 bytes already
      // done plus 50 read, out of 300, gives 33.
      int progress = (int) ((double) (manager.transferredBytes += this.bytesRead) / manager.totalBytes * 100.0);
      FileTransferManager.ReceiverCallbacks callbacks = manager.receiverCallbacks;
      if (callbacks != null) {
         callbacks.onProgress(progress, manager.fileIndex, manager.fileCount);
      }

      if (session.receiverCallbacks == null) {
         Log.e("TAG", "joiner after receiving is null");
      }

      FileTransferManager.receiveNextFile(session);
      return Unit.INSTANCE;
   }

   public ProgressLambda(FileTransferManager session, long bytesRead) {
      super(1);
      this.session = session;
      this.bytesRead = bytesRead;
   }
}
