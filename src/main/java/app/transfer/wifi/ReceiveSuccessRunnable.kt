/*
 * Runs on the receiver once every file has arrived: it hides both progress views, then replaces
 * the whole task with SuccessActivity, tagged "receive", and finishes this screen.
 */
package app.transfer.wifi

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.second_uis.SuccessActivity
import kotlin.jvm.internal.Ref

/** The receiver got every file: hide the progress and open Success ("receive"). */
class ReceiveSuccessRunnable(
    private val activity: GarnonoActivity,
    private val progressBar: Ref.ObjectRef<ProgressBar>
) : Runnable {
    override fun run() {
        activity.binding.progressLayout.visibility = View.GONE
        progressBar.element?.visibility = View.GONE
        // NEW_TASK together with CLEAR_TASK empties the current task first, so Back from Success
        // cannot return to the transfer screen.
        val intent = Intent(activity, SuccessActivity::class.java).putExtra("from", "receive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
