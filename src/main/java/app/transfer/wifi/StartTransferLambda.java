/*
 * Chooses the transfer role once the streams exist. A session with sender callbacks starts
 * SendFileListTask over the output stream; any other session starts ReadSessionInfoTask over the
 * input stream. If the stream it needs is null, the session is terminated with a message naming
 * that stream.
 */
package app.transfer.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class StartTransferLambda extends Lambda implements Function1 {
   public final FileTransferManager session;
   public final AnkoAsyncContext<FileTransferManager> asyncContext;

   @Override
   public final Object invoke(Object it) {
      FileTransferManager manager = session;
      String message;
      // The sender check comes first, so a session holding both callback kinds takes the sending
      // path.
      if (manager.senderCallbacks != null) {
         if (manager.outputStream != null) {
            AsyncKt.a(manager, new SendFileListTask(manager));
         } else {
            message = "startTransfer dataOutputStream is null";
            manager.terminate(message);
         }
      } else if (manager.inputStream != null) {
         AsyncKt.a(manager, new ReadSessionInfoTask(manager));
      } else {
         message = "startTransfer with dataInputStream is null";
         manager.terminate(message);
      }

      return Unit.INSTANCE;
   }

   public StartTransferLambda(FileTransferManager session, AnkoAsyncContext<FileTransferManager> asyncContext) {
      super(1);
      this.session = session;
      this.asyncContext = asyncContext;
   }
}
