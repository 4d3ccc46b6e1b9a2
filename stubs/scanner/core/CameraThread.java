// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the camera thread (dm77 CameraHandlerThread).
package scanner.core;

import android.os.HandlerThread;

/** Started at once; CameraOpenRunnable runs on its looper. */
public final class CameraThread extends HandlerThread {
    public final BaseScannerView view;

    public CameraThread(BaseScannerView view) {
        super("CameraHandlerThread");
        this.view = view;
        start();
    }
}
