package helper;

import android.content.Context;

/**
 * The Languages screen's preferences helper (see v4.AppPreferences).
 */
public final class ActivityHelper extends v4.AppPreferences {
    /**
     * Shares the one "AppPreferences" file that every AppPreferences instance opens.
     */
    public ActivityHelper(Context context) {
        super(context);
    }
}
