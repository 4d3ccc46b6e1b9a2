package analytics;

import android.util.Log;

/**
 * The app's event log: a screen, what happened there and a short event code. No analytics SDK is
 * in the build, so the events go to the log. (StoreActivity and OldNewActivity call it.)
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void logEvent(String screen, String event, String code) {
        // Example: logEvent("Store", "buy", "S1") logs "Store: buy [S1]" under the tag
        // EventLogger.
        Log.d("EventLogger", screen + ": " + event + " [" + code + "]");
    }
}
