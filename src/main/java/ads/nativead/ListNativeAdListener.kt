package ads.nativead

import b6.b_2

/**
 * Native-ad listener of NativeAdHelper.loadAdWithCallback: keeps the ad in the load's list and hands
 * it to the caller's callback.
 */
class ListNativeAdListener(
    private val ads: ArrayList<b_2>,
    private val callback: NativeAdHelper.NativeAdCallback
) : b_2.c_2 {
    override fun a(nativeAd: b_2) {
        ads.add(nativeAd)
        callback.onAdLoaded(nativeAd)
    }
}
