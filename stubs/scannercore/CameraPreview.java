// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the camera preview (the same as scanner.core.ScannerController).
package scannercore;

import android.content.Context;
import android.hardware.Camera;

import scanner.core.CameraHolder;
import scanner.core.ScannerController;

public class CameraPreview extends ScannerController {
    public CameraPreview(Context context, CameraHolder holder, Camera.PreviewCallback previewCallback) {
        super(context, holder, previewCallback);
    }
}
