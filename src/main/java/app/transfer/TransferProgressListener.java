package app.transfer;

import app.gallery.FileInfoCallback;

public final class TransferProgressListener implements FileInfoCallback {
    public final TransferSession session;

    public TransferProgressListener(TransferSession transferSession) {
        this.session = transferSession;
    }

    @Override
    public final void onFileInfo(long sizeInBytes, long sizeInMb, String fileName) {
        // Accumulates the byte sizes of all files into the header's total; the MB figure and
        // fileName are not used.
        this.session.setTotalBytes(this.session.getTotalBytes() + sizeInBytes);
    }

    @Override
    public final void onNoFile() {
        // No file information means the transfer cannot proceed, so the session is ended.
        this.session.terminate("startTransfer onPeration failed for FileProperties");
    }
}
