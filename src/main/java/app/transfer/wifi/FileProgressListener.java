/*
 * Receives a file's size and name while the transfer session sends its next file. Without an
 * output stream on the session, it terminates the session. Otherwise it starts SendFileTask
 * through Anko doAsync with the URI, size and name. onNoFile also terminates the session. The
 * second long argument is not used.
 */
package app.transfer.wifi;

import android.net.Uri;
import app.gallery.FileInfoCallback;
import org.jetbrains.anko.AsyncKt;
import kotlin.jvm.internal.Ref;

/**
 * Receives a file's information and starts sending the file asynchronously.
 */
public final class FileProgressListener implements FileInfoCallback {
    public final FileTransferManager owner;
    public final Uri uri;

    public FileProgressListener(FileTransferManager owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onFileInfo(long fileSize, long ignored, String fileName) {
        if (owner.outputStream == null) {
            owner.terminate("sendNextFile dataOutputStream is null for fileProperties");
            return;
        }
        // The name and extension are wrapped in Kotlin Ref holders that are shared with
        // SendFileTask, so anything it writes to element is visible through these same objects.
        Ref.ObjectRef<String> fileNameRef = new Ref.ObjectRef<>();
        fileNameRef.element = fileName;
        Ref.ObjectRef<String> extensionRef = new Ref.ObjectRef<>();
        extensionRef.element = "ext";
        AsyncKt.doAsync(owner, new SendFileTask(uri, fileNameRef, extensionRef, owner, fileSize, fileName));
    }

    @Override
    public void onNoFile() {
        owner.terminate("operationFailed in fileProperties");
    }
}
