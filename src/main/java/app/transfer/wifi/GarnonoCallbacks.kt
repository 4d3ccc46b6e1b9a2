package app.transfer.wifi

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
import app.transfer.wifi.FileTransferManager.SenderCallbacks
import utils.ToastHelper
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.rooms.models.GarnonoDb
import com.bravovan.smartswitch.rooms.models.GarnonoTable
import com.bravovan.smartswitch.second_uis.SuccessActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * progressBar and progressText are shared holders, so views that showSendingProgress finds later
 * are also seen by each ProgressUpdateRunnable that updateProgress builds.
 */
class GarnonoCallbacks(val activity: GarnonoActivity,
    val progressBar: Ref.ObjectRef<ProgressBar?>,
    val progressText: Ref.ObjectRef<TextView?>
) : SenderCallbacks {

    /** @Brief showCodeDialog shows the connection code received from the transfer
        session, as text and as a QR code, for connecting the other device
        @Param code the connection code (IP part + port) **/

    override fun showCodeDialog(code: String) {
        val dialog = Dialog(activity)
        // Kept on the activity so that showSendingProgress can dismiss this dialog once the
        // receiver has connected.
        activity.senderDialog = dialog

        val dialogBinding = DialogCodeBinding.inflate(activity.layoutInflater)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(dialogBinding.root)
            dialogBinding.closeButton.setOnClickListener {
                activity.onBackPressed()
            }
            // One box for each character of the code, so a longer or shorter code changes the
            // number of boxes.
            dialogBinding.otpText.itemCount = code.length
            dialogBinding.codeText.text = code

            // Generate and set QR code
            val generator = QrCodeGenerator(code)
            dialogBinding.qrImage.setImageBitmap(generator.generateBitmap())

            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
            }

            show()
        }
    }

    /** @Brief showNoFilesMessage shows a toast when no files were chosen to copy **/
    fun showNoFilesMessage() {
        ToastHelper.showToast(activity, "No files choosed")
    }


    /** @Brief showSendingProgress  for showing the ui of progress and data from sending side**/

    @SuppressLint("SetTextI18n")
    override fun showSendingProgress() {
        activity.senderDialog?.dismiss()
        activity.binding.sendingLayout.visibility = View.VISIBLE
        activity.binding.connectingLayout.visibility = View.GONE

        // The views are looked up only once the sending layout is showing. Until then both holders
        // stay null, and progress updates go through the ?. calls without effect.
        progressBar.element = activity.findViewById(R.id.progressBar)
        activity.findViewById<TextView>(R.id.title).text =
            activity.getString(R.string.sending_files) + " " + TransferDataUtils.getSelectedBytes() + " MB"

        progressText.element = activity.findViewById(R.id.pb_text)
        progressText.element?.text = "Sent 0 of " + TransferDataUtils.getSelectedBytes()
        progressBar.element?.progress = 2
    }


    /** @Brief onTransferComplete is called as soon as all files are sent;
    it opens the success screen and stores the transfer in the database **/

    @SuppressLint("SimpleDateFormat")
    override fun onTransferComplete() {
        val intent = Intent(activity, SuccessActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("from", "sent")
        activity.startActivity(intent)
        // The record below is built from TransferDataUtils, not from the activity's views, so it
        // can still be built after finish.
        activity.finish()
        val dao = GarnonoDb.getInstance(activity).getDao()
        val table =
            GarnonoTable(
                1, "Device", "Sent",
                TransferDataUtils.formatSize(TransferDataUtils.getSelectedBytes()),
            TransferDataUtils.getFileList().size,
            (SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(Calendar.getInstance().time)),
            TransferDataUtils.getFileList())
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                dao.insertTable(table)
            }

        }
    }




    /** @Brief getFileUris returns the URIs of the files chosen in the activity **/
    override fun getFileUris() = activity.selectedUris


    /** @Brief getDeviceName returns the device model, or the device name setting when the model is missing **/

    override fun getDeviceName(): String {
        // The device name setting is read only when Build.MODEL is null.
        return Build.MODEL ?: Settings.Global.getString(activity.contentResolver, Settings.Global.DEVICE_NAME)
    }

    override fun updateProgress(percent: Int, fraction: Int, fileIndex: Int) {
        // The runnable touches views, so it is posted to the UI thread. It reads the holders when
        // it runs, not when it is built.
        activity.runOnUiThread(ProgressUpdateRunnable(activity,progressBar,progressText,fraction,fileIndex,percent))
    }


}
