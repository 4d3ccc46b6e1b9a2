/*
 * Connects the sending screen to the transfer engine, which asks it for the chosen file URIs and
 * the device name and calls it back to show the pairing code, report progress and finish.
 * showCodeDialog keeps its dialog on the activity so showSendingProgress can dismiss it once
 * sending starts. showSendingProgress also rebinds the progress views that updateProgress later
 * hands to the UI thread. onTransferComplete opens the success screen and writes a row to the
 * local history table.
 */
package app.transfer

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import app.core.TransferDataUtils
import app.databinding.DialogCodeBinding
import app.qrcode.QrCodeGenerator
import app.transfer.wifi.FileTransferManager
import utils.ToastHelper
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity
import com.bravovan.smartswitch.rooms.models.GarnonoDb
import com.bravovan.smartswitch.rooms.models.GarnonoTable
import com.bravovan.smartswitch.second_uis.SuccessActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SenderCallbacks(
    val activity: DeviceGarnonoActivity,
    var progressBarRef: ProgressBar?,
    var progressTextRef: TextView?
): FileTransferManager.SenderCallbacks{

    override fun getFileUris() = activity.selectedUris
    /**
     * Build.MODEL is used when it is non-null; otherwise the name comes from global settings,
     * which may itself be null.
     */
    override fun getDeviceName() = Build.MODEL ?: Settings.Global.getString(activity.contentResolver, "device_name")

    @SuppressLint("SetTextI18n")
    override fun updateProgress(percent: Int, fraction: Int, fileIndex: Int) {
        // Progress can come from a background thread, so the update is posted to the UI thread
        // with whatever progress views are bound at that moment.
        activity.runOnUiThread(UpdateProgressRunnable(activity, progressBarRef, progressTextRef, fileIndex, percent))
    }

    override fun showCodeDialog(codeForClient: String) {
        // The dialog is stored on the activity rather than locally so that showSendingProgress can
        // dismiss it later.
        activity.senderDialog = Dialog(activity)
        val dialogBinding = DialogCodeBinding.inflate(activity.layoutInflater)
        activity.senderDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        activity.senderDialog?.setCancelable(true)
        activity.senderDialog?.setContentView(dialogBinding.root)

        // Closing the code screen finishes the whole sending activity, not only the dialog.
        dialogBinding.closeButton.setOnClickListener {
            activity.finish()
            activity.senderDialog?.dismiss()
        }

        val code = codeForClient
        // The same string is shown as text and as a QR image, so the receiver can either type it
        // or scan it.
        dialogBinding.codeText.setText(code)
        val qrCodeGenerator = QrCodeGenerator(code)
        dialogBinding.qrImage.setImageBitmap(qrCodeGenerator.generate())

        activity.senderDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        activity.senderDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        activity.senderDialog?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun showSendingProgress() {
        activity.senderDialog?.dismiss()
        activity.binding.progressLayout.visibility = View.VISIBLE
        activity.binding.sendLayout.visibility = View.GONE
        // The references are replaced here, so every later updateProgress call writes to these
        // views. The bar starts at 2, and the text starts at 0 of the selected byte total.
        progressBarRef = activity.findViewById(R.id.progressBar)
        activity.findViewById<TextView>(R.id.title).text =
            activity.getString(R.string.sending_files) + " " + TransferDataUtils.formatSize(TransferDataUtils.selectedBytes)

        progressTextRef = activity.findViewById(R.id.pb_text)
        progressTextRef?.text = "Sent 0 of " + TransferDataUtils.selectedBytes
        progressBarRef?.progress = 2
    }

    /** Sending failed and the session has ended: the sender is told so. */
    fun showSendFailed() {
        // The toast is posted to the UI thread, so this can be called from a background task.
        activity.runOnUiThread { ToastHelper.showToast(activity, activity.getString(R.string.some_connection_problem)) }
    }

    fun showNoFilesMessage(){
        ToastHelper.showToast(activity, "No files choosed")
    }

    @SuppressLint("SimpleDateFormat")
    override fun onTransferComplete(){
        // The success screen gets the extra "from" set to "sent", and this activity finishes
        // before the history row is built.
        val intent = Intent(activity, SuccessActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("from", "sent")

        activity.startActivity(intent)
        activity.finish()

        val garnonoDb = GarnonoDb.getInstance(activity)
        val dao = garnonoDb.getDao()

        // Each row gets the fixed name "Device" and the status "Sent", the formatted selected byte
        // total and the number of chosen URIs.
        val deviceName = "Device"
        val status = "Sent"
        val storageUsed = TransferDataUtils.formatSize(TransferDataUtils.selectedBytes)
        val filesNumber = activity.selectedUris.size
        val currentDate = Calendar.getInstance().time
        // Day first, with a 12-hour clock and an AM/PM marker.
        val dateFormated = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(currentDate)
        val myList = TransferDataUtils.fileList

        val garnonoTable = GarnonoTable(
            0,
            deviceName =  deviceName,
            status = status,
            storageUsed = storageUsed,
            filesNumber = filesNumber,
            dateTime = dateFormated,
            myList = myList
        )

        // The insert runs in a coroutine that switches to the main dispatcher for the DAO call.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main){
                dao.insertTable(garnonoTable)
            }
        }

    }
}

/** The names the header step (FileSendAction) uses for the sender's name and files. */
fun SenderCallbacks?.getTransferName() = this!!.getDeviceName()
/**
 * Like getTransferName, this uses !!, so a null receiver throws NullPointerException instead of
 * returning null.
 */
fun SenderCallbacks?.getUris() = this!!.getFileUris()
