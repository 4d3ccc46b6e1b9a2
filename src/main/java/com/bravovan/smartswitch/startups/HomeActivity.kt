package com.bravovan.smartswitch.startups

import ads.nativead.InterstitialAdManager
import ads.nativead.NativeAdHelper
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.PurchaseStore
import app.media2.AudioCache
import app.media2.DeviceApplications
import app.media2.DeviceFiles
import app.media2.ImageCache
import app.media2.VideoLibrary
import app.screens.CallbackAdapter
import app.screens.DarkThemeToggleListener
import app.screens.DeveloperLinkOpener
import app.screens.DialogButtonListener
import app.screens.DrawerToggleListener
import app.screens.FileStorageAdapter
import app.screens.HomeExitDialogClick
import app.screens.HomeNoOpClick
import app.screens.OpenBuyAppClick
import app.screens.OpenGalleryClick
import app.screens.OpenHistoryClick
import app.screens.OpenLanguagesClick
import app.screens.PrivacyPolicyClick
import app.screens.PurchaseClickListener
import app.screens.RateDialogLauncher
import app.screens.ShareAppClick
import app.subscription.cache.SubscriptionViewModelFactory
import app.transfer.wifi.DialogClickListener
import app.transfer.wifi.NavigationClickListener
import app.ui.ScreenClickListener
import billing.BillingViewModel
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityHomeBinding
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.second_uis.OldNewActivity
import com.bravovan.smartswitch.second_uis.StoreActivity
import com.bravovan.smartswitch.second_uis.others.NetworkActivity
import com.bravovan.smartswitch.second_uis.others.ReminderActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Main screen: the send, receive, clone and network cards (each through ReminderActivity until
 * its MyPrefs "visibleN" flag is stored false, and behind an interstitial on every second tap from
 * the third on), the drawer, the plans row and the storage list. Back asks through a bottom sheet.
 */
class HomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding
    lateinit var onDemandInterstialAd: InterstitialAdManager
    @JvmField var rateDialog: Dialog? = null
    @JvmField var confirmDialog: Dialog? = null
    @JvmField var billingViewModel: BillingViewModel? = null
    @JvmField var remoteConfig: FirebaseRemoteConfig? = null
    @JvmField val nativeAdLoader: Lazy<NativeAdHelper> = lazy { NativeAdHelper() }
    /**
     * Set on each resume and cancelled on pause, so at most one relaunch waits at a time.
     */
    private var launchJob: Job? = null

    companion object {
        /** Flow number ReminderActivity hands to the interstitial; the gallery's back counter. */
        @JvmField var pageIndex = 1
        /** Card taps counted by InterstitialAdFlow1-4: the tap made at 2 shows the ad, then 1. */
        @JvmField var cardTapCount = 0
        /** True when the last card tap went through the ad; ReminderActivity then shows none. */
        @JvmField var lastTapShowedAd = false
        /** ReminderActivity may show its own interstitial (once). */
        @JvmField var reminderAdAllowed = true
        /** Set when Reminder's continue went through the ad; its restart then opens the flow. */
        @JvmField var reminderAdPending = false
        /** Set by a card tap that went through the ad: network, send, clone, receive. */
        @JvmField var networkFlowPending = false
        @JvmField var sendFlowPending = false
        @JvmField var cloneFlowPending = false
        @JvmField var receiveFlowPending = false
        /** Set once Home has run the media loaders in this process. */
        @JvmField var mediaLoaded = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val dark = getSharedPreferences("SMARTSWITCH", MODE_PRIVATE).getBoolean("DARKTHEME", false)
        // Set before super.onCreate, so this activity is created in the stored theme rather than
        // recreated; a false value leaves the current night mode as it is.
        if (dark) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Permissions runs the same loaders itself as it opens Home; on the other paths (Splash's)
        // nothing has loaded the phone's files yet, so Home runs them, once per process.
        if (!mediaLoaded && intent.getStringExtra("from") != "permissions" &&
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Environment.isExternalStorageManager()
            else ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // Marked before the loaders run, so another Home in this process never starts them
            // again. Without the storage permission (all-files access from Android 13,
            // READ_EXTERNAL_STORAGE below) nothing loads and the flag stays false, so a later Home
            // tries again.
            mediaLoaded = true
            DeviceApplications.loadApps(applicationContext)
            AudioCache.loadAudios(applicationContext)
            VideoLibrary.loadVideos(applicationContext)
            ImageCache.loadImages(applicationContext)
            DeviceFiles.loadFiles(applicationContext)
        }
        // A new manager per Home; onResume loads its ad each time Home comes back to the front.
        onDemandInterstialAd = InterstitialAdManager()
        billingViewModel = ViewModelProvider(this, SubscriptionViewModelFactory(application))
            .get(BillingViewModel::class.java)
        if (!PurchaseStore.isPurchased(this)) {
            // Remote config decides which screens' native ads are preloaded (CallbackAdapter.d).
            val config = FirebaseRemoteConfig.getInstance()
            remoteConfig = config
            // An interval of 0 lets every fetchAndActivate go to the server instead of reusing an
            // earlier fetch.
            config.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            )
            @Suppress("UNCHECKED_CAST")
            config.fetchAndActivate().addOnCompleteListener(this, CallbackAdapter(this) as OnCompleteListener<Boolean>)
        }
        // Inside binding.apply, this is the binding, so the activity is reached through home.
        val home = this
        binding.apply {
            networkCard.setOnClickListener {
                // Each card hands flowIntent's choice (Reminder or its own screen) to its
                // InterstitialAdFlow, launched in lifecycleScope.
                launchFlow(InterstitialAdFlow4(home, flowIntent("visible3", "network",
                    R.string.check_your_network_activity_network_name_network_type_ip_address_and_encryption,
                    Intent(home, NetworkActivity::class.java)), null))
            }
            sendCard.setOnClickListener {
                // Send opens Store on its Images tab, position 0.
                launchFlow(InterstitialAdFlow1(home, flowIntent("visible1", "send",
                    R.string.for_transferring_data_both_devices_should_be_connected_with_the_same_wifi,
                    Intent(home, StoreActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from", "Images").putExtra("position", 0)), null))
            }
            cloneCard.setOnClickListener {
                launchFlow(InterstitialAdFlow2(home, flowIntent("visible4", "clone",
                    R.string.for_transferring_data_from_old_phone_to_new_phone_you_should_be_connected_on_the_same_wi_fi,
                    Intent(home, OldNewActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)), null))
            }
            receiveCard.setOnClickListener {
                launchFlow(InterstitialAdFlow3(home, flowIntent("visible2", "receive",
                    R.string.for_transferring_data_both_devices_should_be_connected_with_the_same_wifi,
                    Intent(home, GarnonoActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from", "receive")), null))
            }
            // Plan index 0 to 3: weekly, monthly, yearly, lifetime, in this order.
            planWeekly.setOnClickListener(PurchaseClickListener(0, home))
            planMonthly.setOnClickListener(PurchaseClickListener(1, home))
            planYearly.setOnClickListener(PurchaseClickListener(2, home))
            planLifetime.setOnClickListener(PurchaseClickListener(3, home))
            storageRv.layoutManager = LinearLayoutManager(home)
            // The first adapter; the loop below replaces it when the counts change.
            storageRv.adapter = storageAdapter()

            menuBtn.setOnClickListener(NavigationClickListener(home, 2))
            moreAppsBtn.setOnClickListener(DialogClickListener(home, 1))
            drawerLayout.addDrawerListener(DrawerToggleListener(home, drawerLayout))
            navHome.onClick(HomeNoOpClick(home))
            navHistory.onClick(OpenHistoryClick(home))
            navGallery.onClick(OpenGalleryClick(home))
            navLanguages.onClick(OpenLanguagesClick(home))
            navPremium.onClick(OpenBuyAppClick(home))
            navPrivacy.onClick(PrivacyPolicyClick(home))
            navShare.onClick(ShareAppClick(home))
            navRate.onClick(RateDialogLauncher(home))
            navMoreApps.onClick(DeveloperLinkOpener(home))
            navExit.onClick(HomeExitDialogClick(home))
            navDarkTheme.isChecked = dark
            navDarkTheme.setOnCheckedChangeListener(DarkThemeToggleListener(home))
        }
        // The loaders fill the counts in the background (apps and files on their own thread), so
        // the storage list follows them while Home is in front.
        lifecycleScope.launch {
            // repeatOnLifecycle stops this loop on pause and starts it again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    val fresh = storageAdapter()
                    // Replaced only when the items differ, so an unchanged list keeps its scroll
                    // position. Example: counts that arrive 2 s after launch show within 500 ms.
                    if ((binding.storageRv.adapter as FileStorageAdapter).items != fresh.items) binding.storageRv.adapter = fresh
                    delay(500)
                }
            }
        }
        // Always enabled, so back never finishes Home directly: it closes an open drawer first,
        // else asks through the exit sheet.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    showExitSheet()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The card taps' and Reminder's ad path show the interstitial that Home keeps loaded.
        onDemandInterstialAd.load(this)
        // Relaunches a flow whose card tap went through the ad (see HomeLaunchCoroutine) once Home
        // has stayed in front for its 500 ms; leaving Home first (the ad's own flow opening its
        // screen) cancels it, so that flow is not opened twice.
        launchJob = lifecycleScope.launch { HomeLaunchCoroutine(this@HomeActivity).invokeSuspend() }
    }

    override fun onPause() {
        // Cancelled before super.onPause, so a pending relaunch cannot fire as Home leaves.
        launchJob?.cancel()
        super.onPause()
    }

    /**
     * A storage row opens Store with its title as "from" and its position.
     */
    private fun storageAdapter() = FileStorageAdapter { title, position ->
        startActivity(Intent(this, StoreActivity::class.java).putExtra("from", title).putExtra("position", position))
    }

    /** Reminder the first time (MyPrefs [key] missing or true), the flow's own screen afterwards. */
    private fun flowIntent(key: String, btn: String, text: Int, target: Intent): Intent =
        if (getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean(key, true)) {
            Intent(this, ReminderActivity::class.java).putExtra("btn", btn)
                .putExtra("remindertext", getString(text))
        } else {
            target
        }

    @Suppress("UNCHECKED_CAST")
    private fun launchFlow(flow: Any) {
        // Each flow object must be a suspend CoroutineScope.() -> Unit; launched in
        // lifecycleScope, it is cancelled when Home is destroyed.
        lifecycleScope.launch(block = flow as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The action's return value is ignored.
     */
    private fun View.onClick(action: (View) -> Any?) = setOnClickListener { action(it) }

    /** Back: a bottom sheet that exits the app, or offers the rate dialog until the user rated. */
    private fun showExitSheet() {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(R.layout.home_exit_sheet)
        sheet.findViewById<View>(R.id.exit)?.setOnClickListener(DialogButtonListener(sheet, this, 0))
        sheet.findViewById<View>(R.id.rate)?.apply {
            // Hidden once "rated" is true, which onRateDialogAction stores.
            visibility = if (getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("rated", false)) View.GONE else View.VISIBLE
            setOnClickListener(ScreenClickListener(3, this@HomeActivity))
        }
        confirmDialog = sheet
        sheet.show()
    }

    /** The exit sheet's "rate us": opens the rate dialog (ScreenClickListener 3 then dismisses the sheet). */
    fun onDialogConfirm() {
        RateDialogLauncher(this).invoke(binding.root)
    }

    /** Called when the user rates or declines in the rate dialog: the sheet stops offering it. */
    fun onRateDialogAction() {
        // apply writes in the background, but reads in this process see true at once, so the next
        // exit sheet hides rate.
        getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().putBoolean("rated", true).apply()
    }
}
