package app.transfer.wifi

import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.garnono.GarnonoActivity
import utils.ToastHelper

/** Tells the receiver why the connection failed ("Host unreachable": not on the sender's Wi-Fi). */
class ConnectionMessageRunnable(private val message: String, private val activity: GarnonoActivity) : Runnable {
    override fun run() {
        // An exact match with ConnectTask's message. Any other text, such as "Connection refused",
        // gets the general message.
        val text = if (message == "Host unreachable") {
            activity.getString(R.string.you_re_not_connected_to_same_wifi_as_with_sender)
        } else {
            activity.getString(R.string.some_connection_problem)
        }
        ToastHelper.showToast(activity, text)
    }
}
