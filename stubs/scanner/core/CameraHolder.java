// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the opened camera (dm77 CameraWrapper).
package scanner.core;

import android.hardware.Camera;

public final class CameraHolder {
    public final Camera camera;
    public final int cameraId;

    public CameraHolder(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
