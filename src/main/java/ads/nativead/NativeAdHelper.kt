/*
 * Requests AdMob native ads and renders one into a container. loadAdWithCallback builds an
 * AdLoader. Its native-ad listener is ListNativeAdListener, which gets a fresh list and the
 * caller's callback. Its AdListener, ListAdLoadCallback, forwards load failures and starts a new
 * load when the ad is clicked. The static inflateNativeAd inflates the ad_helper layout, copies
 * the ad's assets into it, and swaps it into adContainer while hiding the loading views.
 */
package ads.nativead

import android.app.Activity
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.google.android.gms.ads.nativead.NativeAdView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdHelper {
    /**
     * Holds every argument of loadAdWithCallback, so a click can repeat the request with the same
     * activity, unit id and callback.
     */
    private class ListAdLoadCallback(
        private val callback: NativeAdCallback,
        private    val ads: ArrayList<NativeAd> ,
        private    val helper: NativeAdHelper,
        private    val activity: Activity,
        private    val adUnitId: String
    ) : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            callback.onAdFailedToLoad(error)
        }
        override fun onAdClicked() {
            // Empties the list shared with the native-ad listener before reloading; the reload
            // from loadAdWithCallback creates and uses a new list, not this one.
            ads.clear()
            helper.loadAdWithCallback(activity, adUnitId, callback)
        }
    }

    fun loadAdWithCallback(activity: Activity, adUnitId: String, callback: NativeAdCallback) {
        // A new list per call, shared only by this call's two listeners.
        val ads: ArrayList<NativeAd> = ArrayList()

        val builder =
            AdLoader.Builder(activity, adUnitId)
        builder.forNativeAd(ListNativeAdListener(ads,callback))
        builder.withAdListener(ListAdLoadCallback(
                    callback,
                    ads,
                    this,
                    activity,
                    adUnitId
                ))


        try {
            // If setting the options throws RemoteException, the error is logged and the load
            // still goes ahead without them.
            builder.withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).setRequestCustomMuteThisAd(true).build())
        } catch (e: RemoteException) {
            Log.e("Ads", "Failed to specify native ad options", e)
        }

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    interface NativeAdCallback {
        fun onAdLoaded(nativeAd: NativeAd)
        fun onAdFailedToLoad(error: LoadAdError)
    }


     companion object {
         @JvmStatic
         fun inflateNativeAd(
             activity: Activity,
             nativeAd: NativeAd,
             adContainer: FrameLayout,
             progressBar: ProgressBar,
             textView: TextView
         ) {
             // Inflated with no parent. The layout's root must be a NativeAdView holding the five
             // ids bound below, or the cast and the later property accesses fail.
             val adView = activity.layoutInflater.inflate(R.layout.ad_helper, null, false) as NativeAdView
             adView.apply {
                 mediaView = findViewById(R.id.ad_media)
                 headlineView = findViewById(R.id.ad_headline)
                 bodyView = findViewById(R.id.ad_body)
                 callToActionView = findViewById(R.id.ad_call_to_action)
                 iconView = findViewById(R.id.ad_app_icon)

                 (headlineView as TextView).text = nativeAd.headline
                 mediaView?.setMediaContent(nativeAd.mediaContent)


                 bodyView.visibility = if (nativeAd.body == null) {
                     View.GONE
                 } else {
                     (bodyView as TextView).text = nativeAd.body
                     View.VISIBLE
                 }

                 // A missing call to action uses INVISIBLE rather than GONE, so the button keeps
                 // its space in the layout.
                 callToActionView.visibility = if (nativeAd.callToAction == null) {
                     View.INVISIBLE
                 } else {
                     (callToActionView as TextView).text = nativeAd.callToAction
                     View.VISIBLE
                 }

                 // The icon is set only when getIcon() returns a value, yet iconView is made visible
                 // either way.
                 if (nativeAd.icon != null) {
                     (iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                 }
                 iconView.visibility = View.VISIBLE

                 // Registers the ad with the view only after every asset view is assigned and
                 // filled.
                 setNativeAd(nativeAd)
             }



             adContainer.visibility = View.VISIBLE
             textView.visibility = View.GONE
             progressBar. visibility = View.GONE

             // Any earlier ad view is removed first, so the container holds at most one.
             adContainer.removeAllViews()
             adContainer.addView(adView)

         }
    }
}
