package app.transfer

import android.widget.ProgressBar
import android.widget.TextView
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity

/** The connect action of DeviceGarnonoActivity's sender dialog: starts the sender session. */
class SenderCallback(
    val activity: DeviceGarnonoActivity,
    val progressBar: ProgressBar?,
    val progressText: TextView?
) : () -> Unit {
    override fun invoke() {
        // Each invoke builds a new session and replaces the one held in deviceFilesGarnono. The
        // receiver callbacks stay null.
        activity.deviceFilesGarnono = TransferSession(activity, SenderCallbacks(activity, progressBar, progressText), null)
    }
}
