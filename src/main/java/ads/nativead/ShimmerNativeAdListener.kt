/*
 * Handles a loaded ad for loadNativeAdWithShimmer. It inflates the layout and lets NativeAdManager
 * bind the ad, destroying the manager's previous one. It then reveals the parent and card, hides
 * the loading views, swaps the new view into the container and finally hides the shimmer.
 */
package ads.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ShimmerNativeAdListener(
    private val activity: Activity,
    private val layoutResId: Int,
    private val manager: NativeAdManager,
    private val parentView: ConstraintLayout,
    private val progressBar: ProgressBar,
    private val cardView: CardView,
    private val textView: TextView,
    private val adContainer: FrameLayout,
    private val shimmerLayout: ShimmerFrameLayout
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView = activity.layoutInflater.inflate(layoutResId, null, false) as NativeAdView
        manager.populateNativeAdView(nativeAd, adView)
        parentView.visibility = View.VISIBLE
        // The progress bar goes INVISIBLE and keeps its space, while textView goes GONE.
        progressBar.visibility = View.INVISIBLE
        cardView.visibility = View.VISIBLE
        textView.visibility = View.GONE
        // Clearing first leaves at most one ad view in the container.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        shimmerLayout.visibility = View.GONE
    }
}
