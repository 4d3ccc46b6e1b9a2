package app.transfer;

import app.gallery.FileInfoCallback;

public final class TransferProgressListener implements FileInfoCallback {
    public final TransferSession session;

    public TransferProgressListener(TransferSession transferSession) {
        this.session = transferSession;
    }

    @Override
    public final void onFileInfo(long transferred, long total, String fileName) {
        // Accumulates bytes transferred across all files; total and fileName are not used.
        this.session.transferredBytes += transferred;
    }

    @Override
    public final void onNoFile() {
        // No file information means the transfer cannot proceed, so the session is ended.
        this.session.terminate("startTransfer onPeration failed for FileProperties");
    }
}
