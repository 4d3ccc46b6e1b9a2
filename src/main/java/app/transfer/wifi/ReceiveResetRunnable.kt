package app.transfer.wifi

import android.view.View
import android.widget.ProgressBar
import com.bravovan.smartswitch.garnono.GarnonoActivity
import kotlin.jvm.internal.Ref

/** The connection failed or ended early: back to the receiver's start, ready for a new code. */
class ReceiveResetRunnable(
    private val activity: GarnonoActivity,
    private val progressBar: Ref.ObjectRef<ProgressBar>
) : Runnable {
    override fun run() {
        activity.binding.progressLayout.visibility = View.GONE
        // A null element is skipped, and only the two layouts change.
        progressBar.element?.visibility = View.GONE
        activity.binding.waitingLayout.visibility = View.VISIBLE
    }
}
