/*
 * Shows details of the Wi-Fi connection the device currently holds: network name, IPv4 address,
 * frequency and a security label. onCreate inflates the layout, clears
 * HomeActivity.networkFlowPending and fills the fields only when Wi-Fi is enabled. onResume relies
 * on onCreate having set remoteConfig, since it dereferences it with !!. Without a purchase it
 * fetches remote config on each resume and passes the result to NetworkRemoteConfigListener; with
 * one it hides the bottom layout.
 */
package com.bravovan.smartswitch.second_uis.others

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ads.nativead.NativeAdHelper
import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityNetworkBinding
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import app.billing.PurchaseStore
import com.bravovan.smartswitch.startups.HomeActivity
import observer.NetworkRemoteConfigListener

class NetworkActivity : BaseActivity() {
    lateinit var binding: ActivityNetworkBinding
    private var remoteConfig: FirebaseRemoteConfig? = null


    @JvmField val helperLazy = lazy { NativeAdHelper() }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNetworkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        HomeActivity.networkFlowPending = false

        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager


        binding.back.setOnClickListener{
            finish()
        }

        if (wifiManager.isWifiEnabled) {

            val wifiInfo: WifiInfo? = wifiManager.connectionInfo
            val ip: Int = wifiInfo?.ipAddress ?: 0
            val ipAddress = String.format(
                "%d.%d.%d.%d",
                ip and 0xFF,
                ip shr 8 and 0xFF,
                ip shr 16 and 0xFF,
                ip shr 24 and 0xFF
            )

            val link_speed = wifiInfo?.linkSpeed // in Mbps
            val frequency = wifiInfo?.frequency ?: 0 // in MHz
            // Example: 2437 MHz becomes 2.437, shown as "2.437 GHz".
            val frequencyGHz = if (frequency != 0) frequency / 1000.0f else 0f // Convert MHz to GHz
            val ssid = wifiInfo?.ssid // SSID is the network name

            var encryptionType = "None"
            val supplicantState = wifiInfo?.supplicantState

            // Security is looked up only once association is complete; otherwise the label stays
            // "None", as it also does when no scan result matches the BSSID.
            if (supplicantState == SupplicantState.COMPLETED) {
                // The connected network's scan result names its security, e.g. "[WPA2-PSK-CCMP][ESS]".
                val security = wifiManager.scanResults.firstOrNull { it.BSSID == wifiInfo?.bssid }?.capabilities.orEmpty()
                // Order matters: a string containing WPA2 skips this branch, and EAP is tested
                // before WPA2, so "[WPA2-EAP-CCMP]" yields EAP while "[WPA-PSK][WPA2-PSK]" yields
                // WPA2.
                if (security.contains("WPA") && !security.contains("WPA2")) {
                    encryptionType = "WPA"
                } else if (security.contains("WEP")) {
                    encryptionType = "WEP"
                } else if (security.contains("EAP")) {
                    encryptionType = "EAP"
                } else if (security.contains("WPA2")) {
                    encryptionType = "WPA2"
                }

            }



            binding.networkName.text = ssid
            binding.ipaddress.text = ipAddress
            binding.networkType.text = "$frequencyGHz GHz"
            binding.encrption.text = encryptionType



        }
    }

    override fun onResume() {
        super.onResume()
        if (!PurchaseStore.isPurchased(this@NetworkActivity)) {
            // A zero interval lets every resume fetch anew rather than reuse a cached result.
            val configSettings = FirebaseRemoteConfigSettings.Builder().apply { setMinimumFetchIntervalInSeconds(0L) }.build()
            remoteConfig!!.setConfigSettingsAsync(configSettings)

            remoteConfig!!.fetchAndActivate().addOnCompleteListener(this@NetworkActivity, NetworkRemoteConfigListener(this@NetworkActivity))
        }
        else {
            binding.bottomlayouts.visibility = View.GONE
        }
    }


}
