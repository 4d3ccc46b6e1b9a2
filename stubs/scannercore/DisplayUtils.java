// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: DisplayUtils.
package scannercore;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
