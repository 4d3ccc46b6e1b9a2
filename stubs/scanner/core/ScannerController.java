// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the camera preview surface (dm77 CameraPreview).
package scanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import scannercore.DisplayUtils;

/**
 * Shows the camera preview once its surface exists and asks for one preview frame at a time for
 * previewCallback. resultHandler is the focus handler slot the callers clear (no focus requests here).
 */
public class ScannerController extends SurfaceView implements SurfaceHolder.Callback {
    public Handler resultHandler;
    public Camera.PreviewCallback previewCallback;
    private final CameraHolder holder;
    private boolean previewing;

    public ScannerController(Context context, CameraHolder holder, Camera.PreviewCallback previewCallback) {
        super(context);
        this.holder = holder;
        this.previewCallback = previewCallback;
        getHolder().addCallback(this);
    }

    public void showCameraPreview() {
        if (holder == null) {
            return;
        }
        try {
            Camera camera = holder.camera;
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(DisplayUtils.getScreenOrientation(getContext()) == 1 ? 90 : 0);
            camera.startPreview();
            camera.setOneShotPreviewCallback(previewCallback);
            previewing = true;
        } catch (Exception e) {
            Log.e("ScannerController", e.toString(), e);
        }
    }

    public void stop() {
        if (holder != null && previewing) {
            previewing = false;
            holder.camera.setOneShotPreviewCallback(null);
            holder.camera.stopPreview();
        }
    }

    public void stopCameraPreview() {
        stop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        showCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        stop();
        showCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        stop();
    }
}
