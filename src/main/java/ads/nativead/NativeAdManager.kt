/*
 * Loads AdMob native ads through AdLoader and binds them into NativeAdView layouts, with two entry
 * points: a plain one using a progress bar and text, and a shimmer one that also reveals a parent
 * view and card. Each entry point registers two listeners. An OnNativeAdLoadedListener inflates
 * the layout and calls populateNativeAdView. An AdListener hides the loading views on load or
 * failure and, on click, destroys currentAd and repeats the same load. currentAd is the state
 * shared across these paths: populateNativeAdView destroys the previous ad before storing the new
 * one.
 */
package ads.nativead

import android.app.Activity
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import android.util.Log

@Suppress("DEPRECATION", "RedundantSamConstructor")
class NativeAdManager {

    /**
     * The ad currently shown; populateNativeAdView calls destroy() on it before replacing it, and the
     * load callbacks reset it to null before reloading.
     */
    @JvmField var currentAd: NativeAd?= null
    /**
     * Shows the indicators, then requests one native ad. The listener and callback created here
     * capture every argument, so a click can repeat this exact call.
     */
    fun loadNativeAd(
        activity: Activity,
        adUnitId: String,
        layoutResId: Int,
        adContainer: FrameLayout,
        progressBar: ProgressBar,
        textView: TextView
    ) {
        // Indicators stay visible until the listener shows an ad or the callback's onAdFailedToLoad() or onAdLoaded()
        // hides them.
        progressBar.visibility = View.VISIBLE
        textView.visibility = View.VISIBLE

        val builder = AdLoader.Builder(activity, adUnitId)
        builder.forNativeAd(NativeAdInflateListener(
                activity = activity,
                layoutResId = layoutResId,
                manager = this,
                adContainer = adContainer,
                progressBar = progressBar,
                textView = textView
            ))
        // Video in the ad is set to start muted; these options go with the first NativeAdOptions
        // object.
        val videoOptionsBuilder = VideoOptions.Builder()
        videoOptionsBuilder.setStartMuted(true)
        val videoOptions = videoOptionsBuilder.build()
        try {
            builder.withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(videoOptions).build())
        } catch (e: RemoteException) {
            Log.e("Ads", "Failed to specify native ad options", e)
        }
        // Registered after the native-ad listener; it hides the indicators on load or failure and
        // reloads on click.
        builder.withAdListener(NativeAdLoadCallback(
                progressBar = progressBar,
                textView = textView,
                manager = this,
                activity = activity,
                adUnitId = adUnitId,
                layoutResId = layoutResId,
                adContainer = adContainer
            ))
        try {
            // A second options object, built after the first, with placement 3 and custom
            // mute-this-ad requested.
            builder.withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(3).setRequestCustomMuteThisAd(true).build())
        } catch (e: RemoteException) {
            Log.e("Ads", "Failed to specify native ad options", e)
        }
        val adLoader = builder.build()

        // A default AdRequest with no extra settings.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Binds a loaded ad into adView. The five asset views are looked up by id inside adView and
     * filled from the ad, and the ad is then registered on the view.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // The previous ad gets destroy() before currentAd points to the new one, so only one ad is held
        // at a time.
        currentAd?.destroy()
        currentAd = nativeAd

        adView.apply {
            mediaView = findViewById(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)

            (headlineView as TextView).text = nativeAd.headline
            mediaView?.setMediaContent(nativeAd.mediaContent)
            // The media view is made non-clickable, so it does not take taps itself.
            mediaView?.isClickable = false

            // An absent body is hidden with GONE, collapsing its space; the call to action below
            // uses INVISIBLE instead.
            bodyView.visibility = if (nativeAd.body == null) {
                View.GONE
            } else {
                (bodyView as TextView).text = nativeAd.body
                View.VISIBLE
            }

            callToActionView.visibility = if (nativeAd.callToAction == null) {
                View.INVISIBLE
            } else {
                (callToActionView as TextView).text = nativeAd.callToAction
                View.VISIBLE
            }

            if (nativeAd.icon != null) {
                (iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            }
            iconView.visibility = View.VISIBLE
            // setNativeAd is the last step, after all asset views are assigned and filled.
            nativeAd.let { setNativeAd(it) }
        }
    }


    /**
     * AdListener for the shimmer path; it keeps every argument of loadNativeAdWithShimmer, so a
     * click can call it again unchanged.
     */
    private class ShimmerAdLoadCallback(
        private val shimmerLayout: ShimmerFrameLayout,
        private val manager: NativeAdManager,
        private val activity: Activity,
        private val adUnitId: String,
        private val layoutResId: Int,
        private val parentView: ConstraintLayout,
        private val adContainer: FrameLayout,
        private val progressBar: ProgressBar,
        private val cardView: CardView,
        private val textView: TextView
    ) : AdListener() {
        /**
         * Triggers a full shimmer reload with the same arguments and destroys and drops currentAd
         * first so nothing stale is kept.
         */
        override fun onAdClicked() {
            manager.currentAd?.destroy()
            manager.currentAd = null
            manager.loadNativeAdWithShimmer(
                activity = activity,
                adUnitId = adUnitId,
                layoutResId = layoutResId,
                parentView = parentView,
                adContainer = adContainer,
                shimmerLayout = shimmerLayout,
                progressBar = progressBar,
                cardView = cardView,
                textView = textView
            )
        }

        /**
         * A failed load hides the shimmer, as a loaded one does.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            // Only the shimmer changes here; parentView, cardView, progressBar and textView keep
            // their state.
            shimmerLayout.visibility = View.GONE
        }

        /**
         * ShimmerNativeAdListener also hides the shimmer when it shows an ad, so either callback
         * leaves it hidden.
         */
        override fun onAdLoaded() {
            shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * AdListener for loadNativeAd; it holds that method's arguments, so a click repeats the same
     * call.
     */
    private class NativeAdLoadCallback(
        private val progressBar: ProgressBar,
        private val textView: TextView,
        private val manager: NativeAdManager,
        private val activity: Activity,
        private val adUnitId: String,
        private val layoutResId: Int,
        private val adContainer:FrameLayout
    ) : AdListener() {
        override fun onAdClicked() {
            // The old ad is destroyed and dropped before the reload, so populateNativeAdView finds
            // nothing to destroy when the next ad arrives.
            manager.currentAd?.destroy()
            manager.currentAd = null
            progressBar.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            manager.loadNativeAd(
                activity = activity,
                adUnitId = adUnitId,
                layoutResId = layoutResId,
                adContainer=adContainer,
                progressBar = progressBar,
                textView = textView
            )
        }

        /**
         * Only the indicators are hidden; adContainer keeps whatever view it already held.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            progressBar.visibility = View.GONE
            textView.visibility = View.GONE
        }

        override fun onAdLoaded() {
            progressBar.visibility = View.GONE
            textView.visibility = View.GONE
        }
    }
    /**
     * Follows the same flow as loadNativeAd, but a successful load shows parentView and cardView
     * and hides the shimmer. This method sets no visibility itself before the request, so the
     * shimmer's starting state is left to the caller.
     */
    fun loadNativeAdWithShimmer(
        activity: Activity,
        adUnitId: String,
        layoutResId: Int,
        parentView: ConstraintLayout,
        adContainer: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        progressBar: ProgressBar,
        cardView: CardView,
        textView: TextView
    ) {
        val builder = AdLoader.Builder(activity, adUnitId)
        builder.forNativeAd(
                ShimmerNativeAdListener(
                activity = activity,
                layoutResId = layoutResId,
                manager = this,
                parentView = parentView,
                progressBar = progressBar,
                cardView = cardView,
                textView = textView,
                adContainer = adContainer,
                shimmerLayout = shimmerLayout),
                )
        val videoOptionsBuilder = VideoOptions.Builder()
        videoOptionsBuilder.setStartMuted(true)
        val videoOptions = videoOptionsBuilder.build()
        try {
            builder.withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(videoOptions).build())
        } catch (e: RemoteException) {
            Log.e("Ads", "Failed to specify native ad options", e)
        }
        // Registered after the native-ad listener; its click handler calls this method again with
        // the same arguments.
        builder.withAdListener(
                ShimmerAdLoadCallback(
                shimmerLayout = shimmerLayout,
                manager = this,
                activity = activity,
                adUnitId = adUnitId,
                layoutResId = layoutResId,
                parentView = parentView,
                adContainer = adContainer,
                progressBar = progressBar,
                cardView = cardView,
                textView = textView
            ))
        try {
            // Unlike loadNativeAd's second call, this one passes 1 instead of 3 as the AdChoices
            // placement.
            builder.withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).setRequestCustomMuteThisAd(true).build())
        } catch (e: RemoteException) {
            Log.e("Ads", "Failed to specify native ad options", e)
        }
        val adLoader = builder.build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


}
