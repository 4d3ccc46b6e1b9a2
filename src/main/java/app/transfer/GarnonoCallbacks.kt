/*
 * Drives the receiving screen of DeviceGarnonoActivity from transfer events. A start switches the
 * waiting view to a progress view, and progress updates set the bar and text. Completion reloads
 * media, saves a history row, resets TransferDataUtils and navigates after 300 ms. progressText
 * and progressBar are Ref.ObjectRef holders, so views assigned here are seen by the tasks given
 * the same holder. Connection loss and a received message both end in OtpMismatchTask, which is
 * also imported as ConnectionLostRunnable.
 */
package app.transfer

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
import app.transfer.wifi.FileTransferManager
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity
import com.bravovan.smartswitch.rooms.models.GarnonoDb
import com.bravovan.smartswitch.rooms.models.GarnonoTable
import kotlin.jvm.internal.Ref
import app.transfer.OtpMismatchTask
import app.transfer.OtpMismatchTask as ConnectionLostRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar

class GarnonoCallbacks(val progressText: Ref.ObjectRef<TextView?>, val progressBar:
    Ref.ObjectRef<ProgressBar?>,
                        val activity: DeviceGarnonoActivity, val
                        code: String) : FileTransferManager.ReceiverCallbacks {
    @SuppressLint("SetTextI18n")
    override fun onSendStarted() {
        progressText.element?.visibility = View.VISIBLE
        // Both holders get their views from the layout in this method, so onProgress and the later
        // tasks work on these views.
        progressBar.element = activity.findViewById(R.id.progressBar)
        activity.getBinding().progressLayout.visibility = View.VISIBLE
        activity.getBinding().waitingLayout.visibility = View.GONE
        activity.findViewById<TextView>(R.id.title).text =
            activity.getString(R.string.receiving_files_size) + " " + TransferDataUtils.formatSize(TransferDataUtils.selectedBytes) + " "
        progressText.element =
            activity.findViewById(R.id.pb_text)
        progressText.element?.text = "Received 0 of " + TransferDataUtils.pendingBytes
        Log.d("_remc", "onConnected: " + progressText.element?.text)

        progressBar.element?.setProgress(2)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onReceiveComplete() {
        activity.senderDialog?.dismiss()
        // The media lists reload on the IO dispatcher without being awaited, so the navigation
        // below does not wait for them.
        CoroutineScope(Dispatchers.IO).launch {
            DeviceApplications.loadApps(activity.applicationContext) // Load apps
            AudioCache.loadAudios(activity.applicationContext)       // Load audios
            VideoLibrary.loadVideos(activity.applicationContext)     // Load videos
            ImageCache.loadImages(activity.applicationContext)       // Load images
            DeviceFiles.loadFiles(activity.applicationContext)
        }

        val dao = GarnonoDb.getInstance(activity).getDao()
        val calendar: Calendar = Calendar.getInstance()
        // hh with a gives a 12-hour clock followed by the AM/PM marker.
        val date: String = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime())
        // The device name, size text and file count are read from TransferDataUtils here, before
        // clearAll resets it below.
        val table: GarnonoTable = GarnonoTable(
            0,
            TransferDataUtils.deviceName,
            "Received",
            TransferDataUtils.formatSize(TransferDataUtils.selectedBytes),
            TransferDataUtils.receivedFileList.size,
            date,
            TransferDataUtils.receivedFileList
        )
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                dao.insertTable(table)
            }

        }
        TransferDataUtils.clearAll()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(SuccessNavigationTask(activity, progressBar), 300)
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(progress: Int, sent: Int, total: Int) {
        // Updates run on the Main dispatcher, so this callback can be invoked from a background
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            activity.getBinding().progressLayout.visibility = View.VISIBLE
            progressBar.element?.visibility = View.VISIBLE
            progressText.element?.text = activity.getString(R.string.received) + " " + sent + " of " + total
            progressBar
                .element?.setProgress(progress)
        }
    }

    override fun getConnectionCode(): String {
        return code
    }

    override fun onConnectionLost() {
        Log.e("Temination", "InGarnonoActivity")
        // ConnectionLostRunnable is an alias for OtpMismatchTask, so a lost connection runs the
        // same task as a message does, but at once instead of after 1500 ms.
        activity.runOnUiThread(ConnectionLostRunnable(activity, progressBar))
    }

    override fun onMessage(message: String) {
        activity.runOnUiThread(MessageRunnable(message,0,activity))
        val handler = Handler(Looper.getMainLooper())
        // The task runs 1500 ms after the message runnable is posted.
        handler.postDelayed(OtpMismatchTask(activity, progressBar), 1500)
    }
}

/** The receiver UI reaches the screen's views as the Java steps do. */
fun DeviceGarnonoActivity.getBinding() = binding
