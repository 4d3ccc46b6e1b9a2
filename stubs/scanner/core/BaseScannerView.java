// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the base scanner view.
package scanner.core;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import scannercore.CameraPreview;
import scannercore.ViewFinderView;

/**
 * Opens a camera on its own thread, shows its preview with a view finder on top and hands preview
 * frames to onPreviewFrame (the subclass decodes them). preview and controller are the same view.
 */
public abstract class BaseScannerView extends FrameLayout implements Camera.PreviewCallback {
    public CameraHolder cameraHolder;
    public ScannerController controller;
    public CameraPreview preview;
    public CameraThread cameraThread;
    public final ViewFinderView viewFinderView;
    public android.graphics.Rect cropRect;

    public BaseScannerView(Context context) {
        this(context, null);
    }

    public BaseScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        viewFinderView = new ViewFinderView(context);
    }

    /** Opens the first back camera (or the default camera). */
    public void startCamera() {
        startCamera(-1);
    }

    public void startCamera(int cameraId) {
        if (cameraThread == null) {
            cameraThread = new CameraThread(this);
        }
        new Handler(cameraThread.getLooper()).post(new CameraOpenRunnable(cameraThread, cameraId));
    }

    /** Called on the main thread once the camera is open (holder null: it could not be opened). */
    public void setupCameraPreview(CameraHolder holder) {
        cameraHolder = holder;
        if (holder == null) {
            return;
        }
        removeAllViews();
        preview = new CameraPreview(getContext(), holder, this);
        controller = preview;
        addView(preview);
        addView(viewFinderView);
    }

    public void stopCamera() {
        if (cameraHolder != null) {
            controller.stop();
            controller.resultHandler = null;
            controller.previewCallback = null;
            cameraHolder.camera.release();
            cameraHolder = null;
        }
        if (cameraThread != null) {
            cameraThread.quit();
            cameraThread = null;
        }
    }
}
