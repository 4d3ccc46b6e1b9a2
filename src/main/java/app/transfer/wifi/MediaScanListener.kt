package app.transfer.wifi

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs the media scan of a received file. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Either value may be null. The template then logs "null".
        Log.d("TAG-Receive", "scanned $path -> $uri")
    }
}
