/*
 * Handles a loaded native ad for NativeAdManager.loadNativeAd. It inflates the given layout and
 * lets the manager bind the ad, which also destroys the manager's previous ad. It then replaces
 * the container's content with the new view and hides the loading indicators.
 */
package ads.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdInflateListener(
    private val activity: Activity,
    private val layoutResId: Int,
    private val manager: NativeAdManager,
    private val adContainer: FrameLayout,
    private val progressBar: ProgressBar,
    private val textView: TextView
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The root of layoutResId must be a NativeAdView, or this cast throws.
        val adView = activity.layoutInflater.inflate(layoutResId, null, false) as NativeAdView
        manager.populateNativeAdView(nativeAd, adView)
        adContainer.removeAllViews()
        adContainer.addView(adView)
        progressBar.visibility = View.GONE
        textView.visibility = View.GONE
    }
}
