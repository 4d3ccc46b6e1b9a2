package com.bravovan.smartswitch.garnono

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ads.nativead.NativeAdHelper
import app.binding.ReceiverDialogBinding
import app.billing.PurchaseStore
import app.core.TransferDataUtils
import app.transfer.wifi.ClickActionListener
import app.transfer.wifi.ClickHandler
import app.transfer.wifi.ClickHandler2
import app.transfer.wifi.CreateTransferLambda
import app.transfer.wifi.DialogClickListener
import app.transfer.wifi.DialogClickListener2
import app.transfer.wifi.FileTransferManager
import app.transfer.wifi.MultiCallbackHandler
import app.transfer.wifi.ReceiverUiListener
import app.transfer.wifi.ViewClickListener
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityFilesGarnonoBinding
import com.bravovan.smartswitch.startups.HomeActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Ref
import utils.ToastHelper

/**
 * Send or receive over the same Wi-Fi. Opened with "from" = "send" (from Store, the picked files
 * in TransferDataUtils.pendingList) or "receive" (from Home / Reminder). The sender shows a code
 * and its QR; the receiver scans the QR (ScanningCodeActivity) or types the code.
 */
class GarnonoActivity : AppCompatActivity() {

    /**
     * Inflated on first use, which is setContentView in onCreate.
     */
    val binding: ActivityFilesGarnonoBinding by lazy { ActivityFilesGarnonoBinding.inflate(layoutInflater) }

    /** the code dialog of the sender (GarnonoCallbacks.showCodeDialog) */
    @JvmField
    var senderDialog: Dialog? = null

    /** the receiver's scan-or-type dialog */
    lateinit var receiverDialog: Dialog

    /** the turn-on-Wi-Fi dialog */
    lateinit var errorDialog: Dialog

    @JvmField
    var filesGarnono: FileTransferManager? = null

    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null

    @JvmField
    val helper: Lazy<NativeAdHelper> = lazy { NativeAdHelper() }

    /** the files the sender sends, in order */
    val selectedUris = ArrayList<Uri>()

    /** the scanner's answer: the scanned code starts the receiver */
    val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val code = result.data?.getStringExtra("code")
            // A cancelled scan does nothing; an OK result without a code only shows the toast.
            if (code != null) startReceiver(code) else ToastHelper.showToast(this, getString(R.string.scan_error))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Opened: Home's receive-through-the-ad flag has done its work (as NetworkActivity clears its own).
        HomeActivity.receiveFlowPending = false
        // Any other value, or no "from" at all, opens the receiving side.
        val sending = intent.getStringExtra("from") == "send"
        binding.titleTv.text = getString(if (sending) R.string.wifi_send_title else R.string.wifi_receive_title)
        binding.backBtn.setOnClickListener(ClickHandler(0, this))
        if (sending) {
            // Copies the current entries; later changes to pendingList do not reach selectedUris.
            selectedUris.addAll(TransferDataUtils.pendingList)
            binding.connectingLayout.visibility = View.VISIBLE
        } else {
            binding.waitingLayout.visibility = View.VISIBLE
        }
        // Both buttons start nothing while Wi-Fi is off; wifiReady then shows its dialog instead.
        binding.connectBtn.setOnClickListener { if (wifiReady()) startSender() }
        binding.receiveBtn.setOnClickListener { if (wifiReady()) showReceiverDialog() }
        loadNativeAd()
    }

    /** the sender: server, code and QR, then the files once the receiver connects */
    private fun startSender() {
        // Ends a transfer still held in filesGarnono before a new sender starts, so two do not run
        // at once.
        filesGarnono?.terminate("sender restarted")
        CreateTransferLambda(this, Ref.ObjectRef<ProgressBar>(), Ref.ObjectRef<TextView>()).invoke()
    }

    /** the receiver, connecting with the sender's code */
    fun startReceiver(code: String) {
        // Kept in filesGarnono so onDestroy can terminate it.
        filesGarnono = FileTransferManager(this, null, ReceiverUiListener(Ref.ObjectRef(), Ref.ObjectRef(), this, code))
    }

    private fun showReceiverDialog() {
        val dialog = Dialog(this)
        // Replaced on every call; receiverDialog is lateinit, so reading it before the first call
        // throws.
        receiverDialog = dialog
        val dialogBinding = ReceiverDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.rootView)
        dialogBinding.backButton.setOnClickListener(ViewClickListener(0, this))
        dialogBinding.cancelButton.setOnClickListener(ViewClickListener(0, this))
        dialogBinding.scanQrCode.setOnClickListener(ClickActionListener(0, this))
        dialogBinding.okScan.setOnClickListener(DialogClickListener2(dialogBinding, this, 0))
        // Set after setContentView so the dialog fills the screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    /** true when Wi-Fi is on; otherwise asks to turn it on */
    private fun wifiReady(): Boolean {
        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifi.isWifiEnabled) return true
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.wifi_enable_title)
            .setMessage(R.string.wifi_enable_message)
            .setPositiveButton(R.string.wifi_settings, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        errorDialog = dialog
        dialog.show()
        // The buttons exist only after show, so their listeners are set here; these listeners
        // replace the dialog's own dismiss on tap and decide what happens.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickHandler2(this, 0, "Direct"))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(DialogClickListener(this, 0))
        return false
    }

    /** remote config decides on the native ad (MultiCallbackHandler); none once the app is bought */
    private fun loadNativeAd() {
        // Purchasers get no native ad and no remote config fetch; remoteConfig then stays null.
        if (PurchaseStore.isPurchased(this)) {
            binding.adLayout.visibility = View.GONE
            return
        }
        val config = FirebaseRemoteConfig.getInstance()
        remoteConfig = config
        config.fetchAndActivate().addOnCompleteListener(this, MultiCallbackHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing this screen ends the transfer, sending or receiving.
        filesGarnono?.terminate("GarnonoActivity closed")
    }
}
