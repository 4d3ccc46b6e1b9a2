package app.transfer.wifi;

import android.net.Uri;
import app.gallery.FileInfoCallback;
import ge.Async;
import pd.Ref;

/**
 * Receives a file's information and starts sending the file asynchronously.
 */
public final class FileProgressListener implements FileInfoCallback {
    public final TransferSession owner;
    public final Uri uri;

    public FileProgressListener(TransferSession owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onFileInfo(long fileSize, long ignored, String fileName) {
        // A missing output stream ends the whole session instead of skipping this one file.
        if (owner.outputStream == null) {
            owner.terminate("sendNextFile dataOutputStream is null for fileProperties");
            return;
        }
        Ref<String> fileNameRef = new Ref<>();
        fileNameRef.element = fileName;
        Ref<String> extensionRef = new Ref<>();
        // The extension starts as a placeholder; SendFileTask receives it through a Ref so it can
        // change it.
        extensionRef.element = "ext";
        Async.doAsync(this, new SendFileTask(uri, fileNameRef, extensionRef, owner, fileSize, fileName));
    }

    @Override
    public void onNoFile() {
        owner.terminate("operationFailed in fileProperties");
    }
}
