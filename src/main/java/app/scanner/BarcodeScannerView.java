/*
 * Decodes barcodes from camera preview frames one frame at a time. In portrait a frame is rotated
 * first. It is then cropped to the viewfinder's framing rectangle, scaled into preview
 * coordinates, binarized and passed to a MultiFormatReader limited to the chosen formats. A hit is
 * posted to the main thread, where the handler is cleared, the preview stopped and the result
 * delivered; a miss requests one more frame. The crop rectangle is computed once and cached under
 * the instance lock.
 */
package app.scanner;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import scannercore.CameraPreview;
import scannercore.DisplayUtils;
import scannercore.ScannerViewBase;

import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.BinaryBitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

public final class BarcodeScannerView extends ScannerViewBase {
    /**
     * While null, frames are ignored and no next frame is requested; it is cleared after each hit,
     * so a registered handler gets at most one result.
     */
    public ResultHandler resultHandler;
    public MultiFormatReader multiFormatReader;
    /**
     * Null selects SUPPORTED_FORMATS as the decode hint.
     */
    public List<BarcodeFormat> formats;
    public static final ArrayList<BarcodeFormat> SUPPORTED_FORMATS = new ArrayList<>();

    static {
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_A);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_14);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
        SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODABAR);
        SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        SUPPORTED_FORMATS.add(BarcodeFormat.PDF_417);
    }

    public BarcodeScannerView(Context context) {
        super(context);
        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // formats is still null here, so the hint is SUPPORTED_FORMATS.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, this.getFormats());
        this.multiFormatReader = new MultiFormatReader();
        this.multiFormatReader.setHints(hints);
    }

    public Collection<BarcodeFormat> getFormats() {
        return this.formats == null ? SUPPORTED_FORMATS : this.formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        // Null restores the default set; a new reader carries the new hint and the old reader with
        // its state is dropped.
        this.formats = formats;
        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, this.getFormats());
        this.multiFormatReader = new MultiFormatReader();
        this.multiFormatReader.setHints(hints);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public interface ResultHandler {
        void handleResult(Result result);
    }

    @Override
    public final void onPreviewFrame(byte[] data, final Camera camera) {
        if (this.resultHandler == null) {
            return;
        }
        try {
            final Camera.Parameters parameters = camera.getParameters();
            final Camera.Size previewSize = parameters.getPreviewSize();
            int width = previewSize.width;
            int height = previewSize.height;
            // In portrait the frame is rotated so the decoder sees it upright.
            if (DisplayUtils.getScreenOrientation(this.getContext()) == Configuration.ORIENTATION_PORTRAIT) {
                final byte[] array = new byte[data.length];
                for (int i = 0; i < height; ++i) {
                    for (int j = 0; j < width; ++j) {
                        // Rotates the luma plane 90 degrees clockwise: row i, column j moves to
                        // row j, column height-1-i of a frame whose rows are height bytes long.
                        // With width 4 and height 2, data[0] goes to array[1]. Bytes past
                        // width*height stay zero.
                        array[j * height + height - i - 1] = data[j + i * width];
                    }
                }
                data = array;
                // Swap so the sizes describe the rotated frame.
                final int n = width;
                width = height;
                height = n;
            }
            // Null when there is no crop rectangle yet or it does not fit the frame; the frame
            // then counts as a miss.
            final PlanarYUVLuminanceSource luminanceSource = this.buildLuminanceSource(data, width, height);
            Result rawResult = null;
            if (luminanceSource != null) {
                final BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
                try {
                    final MultiFormatReader multiFormatReader = this.multiFormatReader;
                    // The first reader that decodes wins. A ReaderException only moves on to
                    // the next reader.
                    // If no reader succeeds, this throws, and the catch below turns it into a
                    // null result.
                    rawResult = multiFormatReader.decodeWithState(binaryBitmap);
                }
                catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
                    // Null-pointer and index errors from the decoder count the same as no barcode
                    // found.
                    rawResult = null;
                }
                finally {
                    // Runs on hit and miss alike so no decoder state carries into the next frame.
                    this.multiFormatReader.reset();
                }
            }
            if (rawResult != null) {
                final Result result = rawResult;
                // The handler call and the preview stop both run on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        final ResultHandler resultHandler = BarcodeScannerView.this.resultHandler;
                        // Cleared before the call, so any other posted hit that runs later finds
                        // null and is dropped.
                        BarcodeScannerView.this.resultHandler = null;
                        final CameraPreview preview = BarcodeScannerView.this.preview;
                        if (preview != null) {
                            preview.stopCameraPreview();
                        }
                        if (resultHandler != null) {
                            resultHandler.handleResult(result);
                        }
                    }
                });
            }
            else {
                // A one-shot callback delivers a single frame, so each miss must request the next
                // one.
                camera.setOneShotPreviewCallback(this);
            }
        }
        catch (RuntimeException ex2) {
            // Runtime errors, for example from getParameters, are only logged, and no next frame
            // is requested here.
            Log.e("ZXingScannerView", ex2.toString(), ex2);
        }
    }

    /**
     * Returns a luminance source cropped to the cached rectangle, or null.
     */
    public final PlanarYUVLuminanceSource buildLuminanceSource(final byte[] data, final int dataWidth, final int dataHeight) {
        final Rect rect;
        synchronized (this) {
            if (this.cropRect == null) {
                final Rect framingRect = this.viewFinderView.getFramingRect();
                final int width = this.viewFinderView.getWidth();
                final int height = this.viewFinderView.getHeight();
                // Until the viewfinder has a nonzero size and a framing rect, cropRect stays null
                // and this is retried on the next frame.
                if (framingRect != null && width != 0 && height != 0) {
                    // Scale the on-screen framing rect to preview coordinates.
                    final Rect cropRect = new Rect(framingRect);
                    // Scales only on an axis where the preview is smaller than the view. For
                    // example, left 200 on a 1080-wide view with 720-wide data becomes
                    // 200*720/1080 = 133 after truncation. On other axes the view coordinates are
                    // kept.
                    if (dataWidth < width) {
                        cropRect.left = cropRect.left * dataWidth / width;
                        cropRect.right = cropRect.right * dataWidth / width;
                    }
                    if (dataHeight < height) {
                        cropRect.top = cropRect.top * dataHeight / height;
                        cropRect.bottom = cropRect.bottom * dataHeight / height;
                    }
                    this.cropRect = cropRect;
                }
            }
            // Read under the lock so the rect used below is the one just computed or cached.
            rect = this.cropRect;
        }
        if (rect == null) {
            return null;
        }
        try {
            return new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, rect.left, rect.top, rect.width(), rect.height(), false);
        }
        catch (Exception ex) {
            // The PlanarYUVLuminanceSource constructor throws IllegalArgumentException when the
            // crop exceeds the frame, so such a frame returns null.
            return null;
        }
    }
}
