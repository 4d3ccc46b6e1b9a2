package app.transfer

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity

/**
 * Sender progress on DeviceGarnonoActivity: sentIndex is the index of the file just sent, percent
 * the share of all bytes sent so far.
 */
class UpdateProgressRunnable(
    val activity: DeviceGarnonoActivity,
    val progressBar: ProgressBar?,
    val progressText: TextView?,
    val sentIndex: Int,
    val percent: Int
) : Runnable {
    override fun run() {
        activity.binding.progressLayout.visibility = View.VISIBLE
        progressBar?.progress = percent
        // sentIndex is zero-based, so index 0 of 5 selected files shows "1 of 5".
        progressText?.text = activity.getString(R.string.send) + " " + (sentIndex + 1) + " of " + activity.selectedUris.size
    }
}
