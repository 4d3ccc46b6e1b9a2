/*
 * Lets the user choose Wi-Fi or personal-hotspot transfer, as sender or receiver depending on the
 * "from" extra read in onCreate. It checks that the needed Wi-Fi, hotspot and location settings
 * are on, then opens the matching connect dialog. ensureWifiReady gates both of the sender's
 * buttons and the receiver's Wi-Fi button; when something is off it opens a system screen or calls
 * showEnableDialog, which points to the right settings page. The sender goes on through
 * showConnectingDialog and SenderCallback. The receiver goes through showReceiverDialog, whose
 * full-screen dialog takes a scanned code through resultLauncher or a typed one through
 * ClickHandler2. Each new dialog overwrites its field, and onDestroy dismisses these dialogs and
 * ends the session if one was set.
 */
package com.bravovan.smartswitch.device_garnono

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.ConnectivityManagerCompat
import app.billing.PurchaseStore.isPurchased
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.core.DialogButton
import app.core.TransferDataUtils
import common.showSimpleDialog
import app.binding.ActivityBinding
import app.binding.DialogBinding
import app.binding.ReceiverDialogBinding
import helpers.Initializer
import ads.nativead.NativeAdHelper
import ads.nativead.SessionHelper
import com.bravovan.smartswitch.device_garnono.UnitProvider
import app.transfer.SenderCallback
import app.transfer.TransferSession
import app.transfer.ActivityResultHandler
import app.transfer.wifi.ClickHandler2
import com.bravovan.smartswitch.garnono.ScanningCodeActivity as ScannerActivity
import utils.setOnClick
import utils.showError
import utils.showToast
import java.lang.ref.WeakReference

class DeviceGarnonoActivity : AppCompatActivity()
{
    /**
     * Assigned in onCreate and read with !! in onResume, so onCreate must run first.
     */
    @JvmField var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Shared by ensureWifiReady's location prompt and showEnableDialog; each call replaces it, so
     * onDestroy can dismiss only the latest one.
     */
    lateinit var dialog: Dialog
    // Only the sender sets it, so it stays null on the receiving phone.
    @JvmField var senderDialog: Dialog? = null
    /**
     * Built only when the receiver taps connect in showReceiverDialog; onDestroy checks
     * isInitialized before dismissing it.
     */
    lateinit var receiverDialog: Dialog
    /**
     * onDestroy terminates it only if something has initialized it.
     */
    lateinit var deviceFilesGarnono: TransferSession
    /**
     * Overwritten with the receiver's chosen mode each time showReceiverDialog runs, even if that
     * dialog is then cancelled.
     */
    var connectionType: String? =null
    /**
     * Holds the "from" extra: "send" selects sender behavior throughout, and any other value
     * selects receiver behavior.
     */
    lateinit var headsTo:String
    lateinit var sessionHelper: SessionHelper
    /**
     * First read by setContentView in onCreate, which inflates it; the companion's dialogs inflate
     * their own bindings.
     */
    val binding: ActivityBinding by lazy { ActivityBinding.inflate(layoutInflater) }

    /**
     * The Lazy itself is public; nativeAdHelper delegates to it, so NativeAdHelperFactory builds
     * the helper only on first read.
     */
    @JvmField val nativeAdHelperLazy = lazy(NativeAdHelperFactory)
    private val nativeAdHelper: NativeAdHelper by nativeAdHelperLazy
    /**
     * Filled from TransferDataUtils.pendingList in onCreate, only on the send side; it stays empty
     * when receiving.
     */
    val selectedUris = arrayListOf<Uri>()


    /**
     * These helpers take the activity as a parameter and write its dialog field directly instead
     * of using their own state.
     */
    companion object
    {
        /**
         * Shared Wi-Fi/GPS validation method.
         *
         * @param activity   The Activity instance
         * @param connectionType  "Direct", "Hotspot", etc.
         * @return true if ready to connect, false if a dialog was shown instead
         */
        fun ensureWifiReady(activity: DeviceGarnonoActivity, connectionType: String): Boolean
        {
            // WifiManager comes from the application context, while the location and connectivity
            // services below come from the activity.
            val wifiManager = activity.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

            // Only the exact string "Direct" takes this branch; every other type, including
            // "Hotspot", goes to the else branch.
            if (connectionType == "Direct")
            {
                // 1. Wi-Fi enkan nel he aena mate
                if (!wifiManager.isWifiEnabled)
                {
                    // showEnableDialog with "Direct" offers the Wi-Fi settings page.
                    val nw = "Direct"
                    activity.showEnableDialog(nw)
                    return false
                }

                // 2. Location ON suocme srw krne mate
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // A thrown exception counts as the provider being off, which can lead to the
                // location prompt below.
                val isGpsOn = try
                {
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                    false
                }

                val isNetworkOn = try
                {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                    false
                }

                // One provider is enough: GPS off with network location on passes this check.
                if (!(isGpsOn || isNetworkOn))
                {
                    showToast(
                        activity,
                        activity.getString(R.string.you_re_required_to_enable_location_to_access_wifi)
                    )

                    // Replaces activity.dialog; with setCancelable(false), only its two buttons
                    // act on it.
                    activity.dialog = Dialog(activity)
                    activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    activity.dialog.setCancelable(false)

                    val binding = DialogBinding.inflate(activity.layoutInflater)
                    activity.dialog.setContentView(binding.root)

                    binding.titleText.text = activity.getString(R.string.gps_enable)
                    binding.messageText.text = activity.getString(R.string.you_re_required_to_enable_location_to_access_wifi)

                    binding.cancelButton.setOnClickListener {
                        activity.dialog.dismiss()
                    }

                    // The settings button leaves the dialog open, so it is still showing when the
                    // user comes back.
                    binding.actionButton.setOnClickListener {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        activity.startActivity(intent)
                    }

                    // Dialog window sizing
                    activity.dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    activity.dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    activity.dialog.window!!.clearFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    )

                    activity.dialog.show()


                    // false tells the caller not to open a connect dialog; the user taps the mode
                    // button again after enabling location.
                    return false
                }
            }
            else
            {
                // Hotspot / Reciever mode
                val connManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Pehle Wi-Fi ko enable try karo
                if (!wifiManager.isWifiEnabled)
                {
                    // Below Android 10 this code switches Wi-Fi on itself; from Android 10 it
                    // opens the system Wi-Fi panel instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    {
                        wifiManager.isWifiEnabled = true

                        // Returns ready right away when the active network is a metered Wi-Fi one,
                        // as a phone's personal hotspot is; metered mobile data does not count.
                        if (ConnectivityManagerCompat.isActiveNetworkMetered(connManager) && connManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI)
                        {
                            return true
                        }
                    }
                    else
                    {
                        // Android 10+ pr system panel
                        activity.startActivity(
                            Intent(Settings.Panel.ACTION_WIFI)
                        )
                    }
                }

                // The sender must already be on a metered Wi-Fi network. For example, on an
                // unmetered home router this is false and the enable dialog follows.
                if (ConnectivityManagerCompat.isActiveNetworkMetered(connManager) && connManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI)
                {
                    return true
                }

                // The type is passed through, so "Hotspot" reaches showEnableDialog's else branch,
                // which asks the user to join the receiver's hotspot.
                activity.showEnableDialog(connectionType)
                return false
            }

            // Reached here: Direct mode me sab kuch sahi hai
            return true
        }

        /**
         * Shared sender dialog display method for WiFi/Hotspot.
         *
         * @param activity  The Activity instance (weak reference is used internally)
         * @param type      Connection type: "Direct" for WiFi, "Hotspot" for Hotspot
         */
        fun showConnectingDialog(
            activity: DeviceGarnonoActivity,
            type: String,

        )
        {
            // Dialog message based on type
            val messagetext = if (type == "Direct") activity.getString(R.string.connect_both_devices_with_same_wifi)
            else activity.getString(R.string.connect_to_reciever_personal_hotspot)

            // Each label is chosen by the same "Direct" test, so any other type gets the hotspot
            // wording.
            val titletext = if (type == "Direct") activity.getString(R.string.wifi_transfer)
            else activity.getString(R.string.hotspot_transfer)

            val buttonStringId = if (type == "Direct") activity.getString(R.string.connecting_via_wifi)
            else activity.getString(R.string.connecting_via_personal_hotspot)


            var progressBar : ProgressBar?=null
            var statusText : TextView?=null
            // The primary button's action is SenderCallback, built with this activity.
            val callback = SenderCallback(activity, progressBar, statusText)
            val primaryButton = DialogButton(text = buttonStringId, action = callback)
            val cancelText =   activity.getString(R.string.cancel)
            // UnitProvider is a no-op, so cancel adds no work of its own.
            val cancelButton =   DialogButton(text = cancelText, action = UnitProvider)
            // showReceiverDialog passes its strings and buttons to showSimpleDialog in this same
            // order.
            showSimpleDialog(
                activity,
                messagetext,
                titletext,
                primaryButton,
                cancelButton

            )
        }
    }


    // reciever
    fun showReceiverDialog(type: String) {
        // Set before any dialog opens, so it holds the last mode tapped even if the user cancels.
        connectionType = type

        // Here "title" holds the longer instruction and "subtitle" the short heading, in the same
        // positions showConnectingDialog uses.
        val title  = if (type == "Direct")         getString(R.string.connect_both_devices_with_same_wifi)
        else getString(R.string.turn_on_personal_hotspot_of_this_device)

        val subtitle = if (type == "Direct")  getString(R.string.wifi_transfer)
        else getString(R.string.hotspot_transfer)

        val connectBtnText = if (type == "Direct") getString(R.string.connecting_via_wifi)
        else getString(R.string.connecting_via_personal_hotspot)

        // The connect action builds a new full-screen receiverDialog on every tap, replacing the
        // field.
        val connectButton = DialogButton(
            text = connectBtnText,
            action = {

                    receiverDialog = Dialog(this)
                    val binding = ReceiverDialogBinding.inflate(layoutInflater)
                    receiverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    receiverDialog.setCancelable(true)


                receiverDialog.setContentView(binding.root)


                binding.backButton.setOnClickListener{ finish() }
                binding.scanButton.setOnClickListener{
                        // Launched with the "type" extra "Device Clon"; a successful result is
                        // handled in resultLauncher, not here.
                        resultLauncher.launch(
                            Intent(this, ScannerActivity::class.java).putExtra(
                                "type",
                                "Device Clon"
                            )
                        )
                        // The dialog closes once the scanner is launched, so scanning continues
                        // without it.
                        receiverDialog.dismiss()

                }
                // The typed code's confirm button starts the receiver session.
                binding.okScan.setOnClickListener(ClickHandler2(binding, 1, this))
                binding.cancelButton.setOnClickListener{
                        // Cancel calls DirectConnectionManager.cleanup and closes only the dialog,
                        // while back finishes the whole activity.
                        DirectConnectionManager.cleanup()
                        receiverDialog.dismiss()
                }

                val window = receiverDialog.window
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                receiverDialog.show()
            }
        )
        // UnitProvider gives the outer cancel button a no-op action.
        val cancelButton = DialogButton(text = getString(R.string.cancel), action = UnitProvider)

        showSimpleDialog(this, title, subtitle, connectButton, cancelButton)
    }



    /**
     * nw picks both the text and the button target: "Direct", "Hotspot-Enable", or anything else,
     * which means joining the receiver's hotspot. For example, "Hotspot" from ensureWifiReady
     * shows connect_to_reciever_personal_hotspot and opens Wi-Fi settings.
     */
    fun showEnableDialog(nw: String)
    {
        val title = when (nw)
        {
            "Direct" -> getString(R.string.enable_same_wifi_on_both_devices)
            "Hotspot-Enable" -> getString(R.string.enable_hotspot_on_your_device)
            else -> getString(R.string.connect_to_reciever_personal_hotspot)
        }


        val message = when (nw)
        {
            "Direct" -> getString(R.string.you_re_required_to_enable_wifi_on_your_device)

            "Hotspot-Enable" -> getString(R.string.you_re_required_to_enable_personal_hotspot_on_the_device)
            else -> getString(R.string.you_re_required_to_connect_with_reciever_personal_hotspot_wifi)
        }
        Log.e("TAG", nw)
        // Replaces the shared dialog field; it is not cancelable, so back does not close it.
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val binding = DialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.titleText.text = title
        binding.messageText.text = message

        binding.cancelButton.setOnClickListener {
            // Cancel finishes the whole screen, not just the dialog.
            finish()
        }

        binding.actionButton.setOnClickListener {
            // Closed on the way to the settings, so the user is back on this screen to tap again.
            dialog.dismiss()

            when(nw)
            {
                "Direct" -> startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                 "Hotspot-Enable"  -> {
                        // Targets the Settings app's tethering screen by explicit package and
                        // class name.
                        val intent = Intent()
                        intent.setClassName(
                            "com.android.settings",
                            "com.android.settings.TetherSettings"
                        )
                        startActivity(intent)
                                     }
                else-> startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }


        }



        // Window size fix
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


        dialog.show()
    }




    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK results reach ActivityResultHandler, and
     * a cancelled scan does nothing.
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())

    { result ->
        if (result.resultCode == RESULT_OK) {
            // The scanner's "code" starts the receiver session.
            ActivityResultHandler(0, this).onActivityResult(result)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers its lazy inflation.
        setContentView(binding.root)


        // Must be set here because onResume dereferences it with !!.
        remoteConfig = Firebase.remoteConfig
        Initializer()

        sessionHelper = SessionHelper()
        if (sessionHelper.activity == null) {
            sessionHelper.attach(this)
        }

        // The "from" extra is required, and !! throws if it is absent.
        headsTo = intent.getStringExtra("from")!!

        if(headsTo == "send") {
            // Copies the pending selection for the sender and leaves pendingList as it is.
            selectedUris.addAll(TransferDataUtils.pendingList)
            binding.titleText.text = "Transfer"
        }
        else{
            binding.titleText.text = "Receive"
        }

        binding.backBtn.setOnClick { finish() }

        if(headsTo == "send") {
            binding.btnDirect.text = getString(R.string.transfer_wifi)
            binding.btnHotspot.text = getString(R.string.transfer_hotspot)
        }
        else{
            binding.btnDirect.text = getString(R.string.receive_wifi)

            binding.btnHotspot.text = getString(R.string.receive_hotspot)

        }
        // On hotspot, the sender must already be on the receiver's hotspot, while the receiver
        // must have its own hotspot on.
        binding.btnHotspot.setOnClick{
                if(headsTo == "send"){
                    val isOk = ensureWifiReady(this, "Hotspot")
                    if (isOk)
                    {
                        showConnectingDialog(this, "Hotspot")
                    }
                }else {
                    val wManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                    // Reads the hotspot state by calling getWifiApState through reflection, then
                    // compares its string form.
                    val method = wManager.javaClass.getMethod("getWifiApState")
                    method.isAccessible = true
                    val actualState = method.invoke(wManager)

                    Log.e("TAG", "Tethering check " + actualState)
                    // Only this one state value opens the receiver dialog; any other value asks
                    // the user to enable the hotspot.
                    if (actualState.toString() == "13") {
                        showReceiverDialog("Hotspot")

                    } else {
                        showEnableDialog("Hotspot-Enable")
                    }
                }
            }

        // The Wi-Fi path is the same for both roles: ensureWifiReady("Direct") must pass, then the
        // role picks the dialog. The label shown first is filled by onResume.
        binding.btnDirect.setOnClick{
                binding.connectedText.visibility= View.VISIBLE
                val isOk = ensureWifiReady(this, "Direct")
                if (isOk)
                {
                    if (headsTo == "send") showConnectingDialog(this, "Direct")
                    else showReceiverDialog("Direct")
                }
            }

        // Builds a plain-text share intent and shows a chooser; any exception goes to showError.
        binding.inviteFriendBtn.setOnClick {
            try
            {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name_display))
                var shareMessage = "\nDownload " + resources.getString(com.app.smartswitchmobile.copymydata.transfermydata.R.string.app_name_display) + " from play\n\n"
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(shareIntent, "Choose App "))
            }
            catch (e: Exception)
            {
                showError("Share App " + e.message)
            }

        }

    }

    /**
     * Ends the session if it was initialized, then dismisses each dialog. The lateinit fields are
     * checked with isInitialized, because reading an unset one throws.
     */
    override fun onDestroy()
    {
        if (::deviceFilesGarnono.isInitialized) {
            deviceFilesGarnono.terminate("Terminated from onDestroy")
        }
        // A safe call, since the field is nullable.
        senderDialog?.dismiss()
        if (::dialog.isInitialized) dialog.dismiss()
        if (::receiverDialog.isInitialized) receiverDialog.dismiss()
        super.onDestroy()
    }


    /**
     * Runs on every return to this screen, including from the settings pages the dialogs open, so
     * the SSID label and banner are refreshed each time.
     */
    override fun onResume() {
        super.onResume()

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Only a connected Wi-Fi network leads to reading the SSID.
        var wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        if (wifiNetworkInfo!!.isConnected) {
            // e.g. To check the Network Name or other info:
            val wifiManager = applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.getConnectionInfo()

            if (wifiInfo != null) {
                // get current router Name in wifi networking
                val WifiName = wifiInfo.getSSID()
                if (!TextUtils.isEmpty(WifiName)) {
                    Log.e("ssid", "" + wifiInfo.getSSID())
                    // SSIDs come in quotes, and "<unknown ssid>" leaves the label unchanged. For
                    // example, "\"HomeNet\"" becomes "Connected: HomeNet".
                    if (!wifiInfo.getSSID()
                            .equals("<unknown ssid>", ignoreCase = true)
                    ) binding.connectedText.text = "Connected: " +wifiInfo.getSSID()
                            .replace("\"", "")


                }
            }
        } else {
            Log.e("ssid", "No Connection")

        }


        // Users who have not purchased fetch remote config with no minimum interval on each
        // resume, and a failed fetch hides the Wi-Fi banner. The banner is always hidden for
        // purchased users.
        if (!isPurchased(this)) {
            val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 0 }
            remoteConfig!!.setConfigSettingsAsync(configSettings)
            remoteConfig!!.fetchAndActivate().addOnCompleteListener(this) { task ->
                if (!task.isSuccessful) {
                    binding.wifiBanner.visibility = View.GONE
                }
            }
        } else {
            binding.wifiBanner.visibility = View.GONE
        }
    }

}
