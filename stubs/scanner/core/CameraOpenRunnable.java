// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the camera-open task.
package scanner.core;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Opens the camera (id -1: the default one) on the camera thread, then sets up the preview on the main thread. */
public final class CameraOpenRunnable implements Runnable {
    private final CameraThread thread;
    private final int cameraId;

    public CameraOpenRunnable(CameraThread thread, int cameraId) {
        this.thread = thread;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera camera = null;
        try {
            camera = cameraId < 0 ? Camera.open() : Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e("CameraOpenRunnable", "Camera is not available", e);
        }
        final CameraHolder holder = camera == null ? null : new CameraHolder(camera, cameraId);
        new Handler(Looper.getMainLooper()).post(() -> thread.view.setupCameraPreview(holder));
    }
}
