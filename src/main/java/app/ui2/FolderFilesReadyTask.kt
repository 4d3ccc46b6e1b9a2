package app.ui2

import android.content.Intent
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity

/**
 * Runs on the UI thread when the chosen category has been queued: closes the dialog and, when the
 * queueing finished ("done"), opens the clone screen as the sender of the queued files.
 */
class FolderFilesReadyTask(val result: Any, val activity: DevicesFoldersActivity) : Runnable {
    override fun run() {
        // With a null dialog, nothing is dismissed.
        activity.dialog?.dismiss()
        // The result is compared with equals. Any result other than the string "done" only closes
        // the dialog.
        if (result == "done") {
            activity.startActivity(Intent(activity, DeviceGarnonoActivity::class.java).putExtra("from", "send"))
        }
    }
}
