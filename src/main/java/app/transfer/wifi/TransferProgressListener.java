/*
 * File-info callback that adds each reported file size into the session's totalBytes, the divisor
 * used for progress, and terminates the session when a file has no info.
 */
package app.transfer.wifi;

import app.gallery.FileInfoCallback;

public final class TransferProgressListener implements FileInfoCallback {
   public final FileTransferManager session;

   @Override
   public final void onFileInfo(long size, long sizeInMb, String fileName) {
      session.totalBytes += size;
   }

   @Override
   public final void onNoFile() {
      session.terminate("startTransfer onPeration failed for FileProperties");
   }

   public TransferProgressListener(FileTransferManager session) {
      this.session = session;
   }
}
