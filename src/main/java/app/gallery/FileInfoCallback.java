/*
 * Receives either a file's size and name or a no-file signal.
 */
package app.gallery;

public interface FileInfoCallback {
    void onFileInfo(long sizeInBytes, long sizeInMb, String fileName);

    void onNoFile();
}
