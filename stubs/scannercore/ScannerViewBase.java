// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the base scanner view (the same as scanner.core.BaseScannerView).
package scannercore;

import android.content.Context;
import android.util.AttributeSet;

import scanner.core.BaseScannerView;

public abstract class ScannerViewBase extends BaseScannerView {
    public ScannerViewBase(Context context) {
        super(context);
    }

    public ScannerViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
