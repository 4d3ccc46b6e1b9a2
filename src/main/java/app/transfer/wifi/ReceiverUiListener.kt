/*
 * Drives the receiving screen of GarnonoActivity from transfer callbacks. When sending starts, it
 * swaps the waiting layout for a progress layout and updates the bar and text as progress arrives.
 * On completion it reloads the device's media caches, stores a history row and shows success after
 * a short delay. A lost connection or a message both end in ReceiveResetRunnable on the main
 * thread. The text and bar sit in shared Ref holders: onSendStarted fills them with the activity's
 * views, and the other callbacks and runnables read them.
 */
package app.transfer.wifi

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.core.TransferDataUtils
import app.media2.AudioCache
import app.media2.DeviceApplications
import app.media2.DeviceFiles
import app.media2.ImageCache
import app.media2.VideoLibrary
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.rooms.models.GarnonoDb
import com.bravovan.smartswitch.rooms.models.GarnonoTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar

class ReceiverUiListener(private val progressText: Ref.ObjectRef<TextView>, private val progressBar: Ref.ObjectRef<ProgressBar>, private val activity: GarnonoActivity, private val connectionCode: String) :
    FileTransferManager.ReceiverCallbacks {
    @SuppressLint("SetTextI18n")
    override fun onSendStarted() {

        progressText.element?.visibility = View.VISIBLE
        progressBar.element = activity.findViewById(R.id.progressBar)
        activity.binding.progressLayout.visibility = View.VISIBLE
        activity.binding.waitingLayout.visibility = View.GONE

        // The title shows TransferDataUtils.selectedBytes, which ReadSessionInfoTask sets on this
        // side from the total the sender announced.
        activity.findViewById<TextView>(R.id.title).text = "${activity.getString(R.string.receiving_files_size)} ${TransferDataUtils.formatSize(TransferDataUtils.selectedBytes)} "
        progressText.element = activity.findViewById(R.id.pb_text)
        progressText.element?.text = "Received 0 of ${TransferDataUtils.pendingBytes}"
        Log.d("_remc", "onConnected: ${progressText.element?.text}")
    }

    @SuppressLint("SimpleDateFormat")
    override
    fun onReceiveComplete() {
        activity.senderDialog?.dismiss()
        // The five caches reload one after another in a single IO coroutine, without blocking the
        // history insert and reset below.
        CoroutineScope(Dispatchers.IO).launch {
            DeviceApplications.loadApps(activity.applicationContext)
            AudioCache.loadAudios(activity.applicationContext)
            VideoLibrary.loadVideos(activity.applicationContext)
            ImageCache.loadImages(activity.applicationContext)
            DeviceFiles.loadFiles(activity.applicationContext)
        }

        val dao = GarnonoDb.getInstance(activity).getDao()
        val cal = Calendar.getInstance()
        val date = cal.time
        val items = GarnonoTable(
                id = 1,
                TransferDataUtils.deviceName,
                "Received",
                TransferDataUtils.formatSize(TransferDataUtils.selectedBytes),
                TransferDataUtils.receivedFileList.size,
                SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(date),
                TransferDataUtils.receivedFileList
        )
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                dao.insertTable(items)
            }
        }
        // Shared transfer state is cleared only after the row has taken its name, size and file
        // count.
        TransferDataUtils.clearAll()

        val handler = Handler(Looper.getMainLooper())
        // The success runnable runs on the main thread 300 ms later.
        handler.postDelayed(
                ReceiveSuccessRunnable(activity, progressBar),
                300L
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(progress: Int, received: Int, total: Int) {
        // Launching on Dispatchers.Main lets this be called from the transfer thread while the
        // view changes still run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            activity.binding.progressLayout.visibility = View.VISIBLE
            progressBar.element?.visibility = View.VISIBLE
            progressText.element?.text = "${activity.getString(R.string.received)} $received of $total"
            progressBar.element?.progress = progress
        }
    }

    override
    fun getConnectionCode(): String {
        return connectionCode
    }

    override
    fun onConnectionLost() {
        Log.e("Temination","InGarnonoActivity")
        activity.runOnUiThread(ReceiveResetRunnable(activity, progressBar))
    }

    override
    fun onMessage(message: String) {
        // The message shows at once, and the screen resets 1500 ms later.
        activity.runOnUiThread(ConnectionMessageRunnable(message, activity))
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
                ReceiveResetRunnable(
                        activity,
                        progressBar
                ),
                1500L
        )
    }

}
