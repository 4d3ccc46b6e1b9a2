package observer

import android.view.View
import ads.nativead.NativeAdHelper
import app.gallery.AdLoadCallback
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.second_uis.others.NetworkActivity
import com.bravovan.smartswitch.startups.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The Network screen's remote-config completion: with "native_ad_network" on, shows the ad Home
 * preloaded (SplashActivity.nativeAdNetwork) or loads one through AdLoadCallback; otherwise the
 * ad area is hidden. Runs whether or not the fetch succeeded (values fall back to the defaults).
 */
class NetworkRemoteConfigListener(private val activity: NetworkActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Reads the activity's binding, so this must run after the activity's view has been set
        // up.
        val binding = activity.binding
        if (FirebaseRemoteConfig.getInstance().getBoolean("native_ad_network")) {
            val cached = SplashActivity.nativeAdNetwork
            if (cached != null) {
                NativeAdHelper.inflateNativeAd(activity, cached, binding.nativeAd, binding.loadingAd, binding.txtloading)
            } else {
                // With no preloaded ad, one is loaded with the Native_network ad unit string and
                // the result goes to an AdLoadCallback for this activity.
                activity.helperLazy.value.loadAdWithCallback(activity, activity.getString(R.string.Native_network), AdLoadCallback(activity))
            }
        } else {
            // Hides the whole bottom layout rather than only the ad view.
            binding.bottomlayouts.visibility = View.GONE
        }
    }
}
