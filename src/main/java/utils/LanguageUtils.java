package utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language chosen on the Languages screen: its code is the "country" value that a language row
 * stores in MyPrefs.
 */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    /** The chosen language code, "en" (the default row) when none was chosen. */
    public static String getLanguageCode(Context context) {
        return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("country", "en");
    }

    /** Applies the language to the activity's and the application's resources. */
    @SuppressWarnings("deprecation")
    public static void setAppLanguage(Activity activity, String code) {
        // Takes a language code alone, e.g. "fr" gives French with no country.
        Locale locale = new Locale(code);
        // The JVM default changes too, so later Locale.getDefault() calls follow the choice.
        Locale.setDefault(locale);
        // Both are updated because the application's resources are separate from the activity's.
        for (Resources resources : new Resources[]{activity.getResources(),
                activity.getApplicationContext().getResources()}) {
            // Works on a copy so the live configuration is not changed before updateConfiguration.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
