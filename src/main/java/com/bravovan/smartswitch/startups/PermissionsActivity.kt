/*
 * Shows a permissions screen where the user can open the system all-files-access settings page and
 * then proceed to HomeActivity. On proceed, it disables the button and loads apps, audio, video,
 * images and files on the IO dispatcher. It also schedules a PermissionsTicker, then starts
 * HomeActivity and finishes. If PurchaseStore reports no purchase, onCreate fetches and activates
 * remote config and passes the result to PermissionsTaskHandler; otherwise the bottom layout is
 * hidden.
 */
package com.bravovan.smartswitch.startups

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.billing.PurchaseStore
import app.media2.AudioCache
import app.media2.DeviceApplications
import app.media2.DeviceFiles
import app.media2.ImageCache
import app.media2.VideoLibrary
import app.screens.PermissionsAdapter
import app.screens.PermissionsTaskHandler
import app.screens.PermissionsTicker
import app.transfer.wifi.MultiCallbackHandler
import ads.nativead.NativeAdManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import databinding.ActivityPermissionsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionsActivity : AppCompatActivity() {

    lateinit var permissionsHelper: NativeAdManager

     @JvmField val permissions = ArrayList<String>()
    fun moveToMain() {

        // Disabling the button first keeps a second tap from starting another loading pass and
        // another HomeActivity.
        binding.btnProceed.isEnabled = false
        binding.btnProceed.isClickable = false
        // The loaders run off the main thread inside this try, so an exception thrown by one is
        // caught here.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The loaders run one after another in this order, so an exception from one
                    // skips every loader after it.
                    delay(100)
                    DeviceApplications.loadApps(applicationContext)

                    AudioCache.loadAudios(applicationContext)

                    VideoLibrary.loadVideos(applicationContext)

                    ImageCache.loadImages(applicationContext)

                    DeviceFiles.loadFiles(applicationContext)

                }
            } catch (e: Exception) {
                e.message
            }
        }

        // The ticker gets this activity and the handler, and runs 1000 ms later on the main
        // looper, after finish() has already been called.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(PermissionsTicker(this, handler), 1000)
        // The "from" extra carries "permissions" into HomeActivity.
        startActivity(Intent(this@PermissionsActivity, HomeActivity::class.java).putExtra("from","permissions"))
        finish()
    }

    @JvmField var remoteConfig: FirebaseRemoteConfig? = null
    lateinit var binding: ActivityPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        permissionsHelper = NativeAdManager()
        remoteConfig = FirebaseRemoteConfig.getInstance()

        binding.permissionsRv.adapter = PermissionsAdapter(0)


        if (!PurchaseStore.isPurchased(this)) {
            FirebaseRemoteConfigSettings.Builder().apply {
                // A zero minimum interval stops Firebase from serving cached values in place of a
                // new fetch, so each launch asks the server again.
                setMinimumFetchIntervalInSeconds(0L)
            }.build().let {
                // remoteConfig was set in onCreate just above, so the non-null assertion
                // holds here.
                remoteConfig!!.setConfigSettingsAsync(it)
                remoteConfig!!.fetchAndActivate()
                    .addOnCompleteListener(this, PermissionsTaskHandler(this))
            }
        } else {
            binding.bottomlayouts.visibility = View.GONE
        }
        binding.btnAllow.setOnClickListener {

            try {

                requestAllFilesAccess()

            } catch (e: Exception) {
                e.message

            }
        }
        binding.btnProceed.setOnClickListener {

            moveToMain()
        }
    }


    init {
        // Registration happens at construction, which the Activity Result API requires before the
        // activity reaches STARTED.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiCallbackHandler(this),
        )


    }

    fun requestAllFilesAccess() {
        try {

            // The first attempt targets this app's own settings entry through a package URI; if it
            // throws, the catch falls back to the general all-files-access list, both with request
            // code 501.
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + packageName)
                ), 501
            )

        } catch (error: Exception) {

            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
                501
            )

        }
    }



    override fun onResume() {
        super.onResume()


    }
}
