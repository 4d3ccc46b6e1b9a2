package ads.nativead

import android.app.Activity
import android.content.Intent

/**
 * Interstitial for one screen: attach() preloads it for that screen, showAndNavigate() shows it and
 * starts the next screen after it (at once when no ad is ready).
 */
open class InterstitialAdHelper {
    private val manager = InterstitialAdManager()

    /** The screen this helper was attached to, null until attach(). */
    var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
        manager.load(activity)
    }

    fun showAndNavigate(activity: Activity, intent: Intent) {
        // Flow 0 is only logged. show() opens the intent after the ad, or at once when no ad is
        // loaded.
        manager.show(0, activity, intent)
    }
}
