package v4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences (the chosen language code is kept under "outputCodeKey").
 */
public class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // A private file named "AppPreferences", separate from the "MyPrefs" file LanguageUtils
        // reads.
        this.preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }
}
