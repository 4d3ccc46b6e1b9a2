// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not served by the Maven registry): MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Ad loads answer "no fill" unless a test called setTestFill(true). */
public class MobileAds {
    static volatile boolean fill;

    private MobileAds() {
    }

    /**
     * Does nothing here, so loads work without it.
     */
    public static void initialize(Context context) {
    }

    /** Test hook: true lets every later ad load succeed; false (default) answers "no fill". */
    public static void setTestFill(boolean loads) {
        fill = loads;
    }

    public static boolean testFill() {
        return fill;
    }

    /** Runs r on the main looper, as the SDK delivers its callbacks. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * A full-screen ad shows nothing: reports shown, impression and dismissed on the main looper,
     * to the callback set when they run (so one set right after show() still gets them).
     */
    public static void reportShown(java.util.function.Supplier<FullScreenContentCallback> callback) {
        post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
                c.onAdDismissedFullScreenContent();
            }
        });
    }

    public static LoadAdError noFill() {
        // Code 3 matches the SDK's no-fill error code.
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
