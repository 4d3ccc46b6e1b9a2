package ads.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Native-ad listener of NativeAdHelper.loadAdWithCallback: keeps the ad in the load's list and hands
 * it to the caller's callback.
 */
class ListNativeAdListener(
    private val ads: ArrayList<NativeAd>,
    private val callback: NativeAdHelper.NativeAdCallback
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Added before the callback, so the list already holds the ad when the caller receives it.
        ads.add(nativeAd)
        callback.onAdLoaded(nativeAd)
    }
}
