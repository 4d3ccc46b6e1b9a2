package app.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

/** Network checks of the transfer screens. */
object NetworkHelper {

    /** true when the phone is on a connected network (the Wi-Fi the transfer runs over) */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, as with no network at all, gives false rather than throwing.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
