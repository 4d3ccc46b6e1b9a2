/*
 * Runs the app's launch screen. It checks connectivity and, when online, starts a consent flow;
 * when offline, it shows a blocking no-internet dialog. It also switches between the ad and
 * ad-free layouts based on purchase state. Interstitial state is shared through interstitialAd,
 * adPending and loadingDialog, which onResume, loadInterstitialAd and showLoadingDialog all read
 * or clear. navigateToNextScreen ends the splash and chooses the next screen from the granted
 * permissions, while the companion object holds process-wide native ad slots and SDK and Remote
 * Config helpers that take the activity as an argument.
 */
package com.bravovan.smartswitch.startups

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.app.smartswitchmobile.copymydata.transfermydata.R
import app.binding.SplashBinding as ActivitySplashBinding
import com.bravovan.smartswitch.Languages.LanguagesActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig

import com.google.android.gms.ads.nativead.NativeAd
import ads.nativead.NativeAdHelper
import ads.nativead.NativeAdManager
import ads.nativead.SessionHelper

import app.ui2.ButtonClickHandler as ActionListener
import app.billing.PurchaseStore
import app.core2.AdSdk
import app.transfer.ClickDispatcher
import app.transfer.wifi.ClickHandler

import app.screens.RemoteConfigCallback
import app.screens.SplashGdprFlow
import app.screens.SplashInterstitialCallback

import java.util.concurrent.atomic.AtomicBoolean

import utils.LanguageUtils
import v4.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    /**
     * Companion members live for the whole process, so values set here outlive this activity and
     * are seen by later screens.
     */
    companion object {
        /**
         * lateinit means reading sharedAdHolder, oldNewNativeAd or adRequestHolder before
         * something assigns them throws UninitializedPropertyAccessException.
         */
        lateinit var sharedAdHolder: NativeAd
        /**
         * Shared by all instances; both interstitial show paths set it to false right after
         * displaying an ad.
         */
        @JvmField
        var shouldShowAd = true
        lateinit var oldNewNativeAd: NativeAd
        lateinit var adRequestHolder: NativeAd
        // Native ads preloaded for other screens (null until one is cached).
        @JvmField var nativeAd: NativeAd? = null
        @JvmField var nativeAdReceive: NativeAd? = null
        @JvmField var nativeAdClone: NativeAd? = null
        @JvmField var nativeAdNetwork: NativeAd? = null

        @JvmStatic
        fun initializeMobileAds(activity: SplashActivity) {
            // The per-activity initStarted flag lets only the first call on a given activity reach
            // MobileAds.initialize; later calls return early.
            if (activity.initStarted.get()) return
            activity.initStarted.set(true)
            MobileAds.initialize(activity)
        }

        @JvmStatic
        fun fetchRemoteConfig(activity: SplashActivity) {
            // A minimum fetch interval of 0 means every fetchAndActivate goes to the server
            // instead of reusing recently fetched values.
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()

            // remoteConfig is assigned in onCreate, so this helper must not run before then or the
            // !! throws.
            activity.remoteConfig!!.setConfigSettingsAsync(configSettings)

            // Passing the activity scopes the listener to its lifecycle, so the callback is
            // dropped once the activity stops; RemoteConfigCallback receives the activity so it
            // can act on it.
            activity.remoteConfig!!.fetchAndActivate().addOnCompleteListener(activity, RemoteConfigCallback(activity))
        }
    }

    lateinit var binding: ActivitySplashBinding
    private var helper: NativeAdManager? = null
    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * These are exposed as plain Java fields so other classes that receive this activity can read
     * and set them.
     */
    @JvmField var consentInformation: ConsentInformation? = null
    lateinit var connectionDialog: Dialog
    private var loadingDialog: Dialog? = null
    /**
     * When true, the next onResume shows an interstitial, either cached or freshly loaded, and
     * clears the flag.
     */
    @JvmField var adPending = false
    /**
     * Holds the most recently loaded interstitial; loadInterstitialAd resets it to null before
     * each new request.
     */
    @JvmField var interstitialAd: InterstitialAd? = null

    private val sessionHelper by lazy { SessionHelper() }

    private val nativeAdHelper by lazy { NativeAdHelper() }

    private var initStarted = AtomicBoolean(false) //Prevents double or redundant triggers of Mobile Ads SDK initialization

    private lateinit var appUpdateManager: AppUpdateManager

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies a saved language code before super.onCreate and layout inflation, so whatever
        // LanguageUtils sets is in place when views are created; a missing key skips this step.
        AppPreferences(this).preferences.getString("outputCodeKey", null)?.let { LanguageUtils.setAppLanguage(this, it) }
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        helper = NativeAdManager()
        remoteConfig = Firebase.remoteConfig

        // activeNetworkInfo is null when no network is active, which the check below treats as
        // offline.
        val connectivityManager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        val isConnected: Boolean = activeNetwork != null &&
                activeNetwork.isConnected && activeNetwork.isAvailable
        if (isConnected) {
            try {
                ConsentDebugSettings.Builder(this)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId("BFFC0E9CA3DABF6899CA0490506D7786").build()
                val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            // The consent flow runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed; the catch swallows any exception from building the request or launching
            // it.
            lifecycleScope.launch(block =
                SplashGdprFlow(
                    this@SplashActivity,
                    params, null
                ) as suspend CoroutineScope.() -> Unit)
            } catch (e: Exception) {

            }
        } else {
            // On the offline path, a full-screen, non-cancelable dialog forces a choice between
            // the two buttons below.
            connectionDialog = Dialog(this@SplashActivity)
            connectionDialog.setContentView(R.layout.dialog_no_internet)
            connectionDialog.setCancelable(false)
            connectionDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            val layoutparams = WindowManager.LayoutParams()
            layoutparams.copyFrom(connectionDialog.window?.attributes)
            layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT
            connectionDialog.window?.attributes = layoutparams
            val okBtn: TextView = connectionDialog.findViewById(R.id.ok_btn)
            val continueBtn: TextView = connectionDialog.findViewById(R.id.continue_btn)
            // Showing a dialog on a finishing or destroyed activity fails, so the show is skipped
            // in that case and any other exception is only logged.
            if (!isFinishing && !isDestroyed) {
                try {
                    connectionDialog.show()
                } catch (e: Exception) {
                    Log.e(
                        "TAG",
                        "showWaitDialog${e.message}"
                    )
                }
            }
            // OK closes the dialog and the whole activity.
            okBtn.setOnClickListener {
                connectionDialog.dismiss()
                finish()
            }
            // Continue always opens LanguagesActivity; only non-purchasers get an "inter_back"
            // interstitial load requested first.
            continueBtn.setOnClickListener {
                connectionDialog.dismiss()
                if (PurchaseStore.isPurchased(this@SplashActivity)) {
                    startActivity(Intent(this, LanguagesActivity::class.java))
                } else {
                    AdSdk.loadInterstitial(
                        this,
                        "inter_back"
                    )
                    startActivity(Intent(this, LanguagesActivity::class.java))
                }
            }
        }
        // Purchasers see the ad-free splash with the bottom layout hidden, and everyone else sees
        // the ad variant with it shown.
        if (PurchaseStore.isPurchased(this)) {
                binding.splashwithads.visibility = View.GONE
                binding.splashwithoutads.visibility = View.VISIBLE
                binding.bottomlayouts.visibility = View.GONE
            } else {
            binding.splashwithoutads.visibility = View.GONE
            binding.splashwithads.visibility = View.VISIBLE
            binding.bottomlayouts.visibility = View.VISIBLE
            }

        binding.continueStart.setOnClickListener(ClickDispatcher(3, this@SplashActivity))

        binding.btnStart.setOnClickListener(
            ActionListener(
                1,
                this@SplashActivity,
            )
        )
        binding.privacy.setOnClickListener(ClickHandler(4, this@SplashActivity))
    }

    fun loadInterstitialAd() {

        // Clearing the old ad first means the show calls never reuse a stale ad while the new
        // request is in flight.
        interstitialAd = null

        val adRequest = AdRequest.Builder()
            .build()

        InterstitialAd
            .load(
                this, getString(
                    R.string.inters_id
                ), adRequest,
                object : InterstitialAdLoadCallback() {

                    @SuppressLint("LogNotTimber")
                    override fun onAdFailedToLoad(adError: LoadAdError) {

                        Log.e("TAG", "Admob Interstitial Ad Load Failed: ${adError.message}")

                        // Both outcomes dismiss the dialog from showLoadingDialog; the null-safe
                        // call covers a load started without one.
                        loadingDialog?.dismiss()

                        // A failed load does not hold the user on the splash; it navigates
                        // straight on.
                        navigateToNextScreen()

                    }

                    override fun onAdLoaded(ad: InterstitialAd) {

                        Log.e("TAG", "Admob interstitial Ad is loaded")

                        loadingDialog?.dismiss()

                        interstitialAd = ad

                        // The ad is shown as soon as it loads, and a SplashInterstitialCallback
                        // bound to this activity is then attached to it.
                        interstitialAd?.show(this@SplashActivity)

                        shouldShowAd = false

                        interstitialAd?.fullScreenContentCallback =
                            SplashInterstitialCallback(this@SplashActivity)
                    }
                }
            )
    }

    fun navigateToNextScreen() {

        // On API 33 (TIRAMISU) and up, access counts as granted only with all-files access plus
        // fine location. Below that, read storage, write storage and fine location must all be
        // granted.
        val granted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                (Environment.isExternalStorageManager() &&
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        ==
                        PackageManager.PERMISSION_GRANTED)

            } else {

                (androidx.core.content.ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                        ==
                        PackageManager.PERMISSION_GRANTED
                        &&
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        ==
                        PackageManager.PERMISSION_GRANTED
                        &&
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        ==
                        PackageManager.PERMISSION_GRANTED)
            }

        // For example, on API 30 with both storage permissions but no location permission, granted
        // is false and the user goes to LanguagesActivity.
        val next = if (granted) {
            Intent(this, HomeActivity::class.java)
        } else {
            Intent(this, LanguagesActivity::class.java)
        }

        // Tags the intent so the next screen can tell it was opened from the splash.
        next.putExtra("from", "splash")

        startActivity(next)

        // finish removes the splash from the back stack, so Back does not return to it.
        finish()

    }


    override fun onResume() {
        super.onResume()

        // Runs on the main thread after a 500 ms pause each time the activity resumes; this scope
        // is not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.Main).launch {

            delay(500)

            if (adPending) {

                // Clearing the flag first keeps a later resume from repeating the show.
                adPending = false

                val ad = interstitialAd

                // The loading dialog is shown in both branches. The cached branch dismisses it
                // after 1000 ms, and loadInterstitialAd's callbacks dismiss it on load or failure.
                showLoadingDialog(this@SplashActivity)

                if (ad != null) {


                    CoroutineScope(Dispatchers.Main).launch {

                        delay(1000)

                        loadingDialog?.dismiss()

                        // Reads the field again rather than the local ad, so it shows whatever
                        // interstitialAd holds after the delay.
                        interstitialAd?.show(this@SplashActivity)

                        shouldShowAd = false

                        interstitialAd?.fullScreenContentCallback =
                            SplashInterstitialCallback(this@SplashActivity)
                    }
                } else {

                    // With no cached ad, a new one is requested, which is shown on load or leads
                    // to navigation on failure.
                    loadInterstitialAd()

                }
            }
        }
    }

    fun startProgressAnimation() {
        val handler = Handler()
        val startValue = 0
        val endValue = 100
        val durationInMillis = 7000L // Set the duration to 7000 milliseconds (7 seconds)

        // Progress added on each update, based on the duration and update frequency.
        val steps = (endValue - startValue) * 70 / durationInMillis

        // steps is 100 * 70 / 7000 = 1 in integer Long math, so progress rises by 1 every 70 ms
        // and reaches 100 after 100 runs, about 7 seconds. A duration above 7000 ms would make
        // steps 0, and progress would never advance.
        var progress = startValue

        // Handler() with no argument binds to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        handler.post(object : Runnable  {
            @SuppressLint("SetTextI18n")
            override fun run() {
                progress += steps.toInt()
                binding.customProgress.progress = progress
                binding.textView.text = "$progress%"

                // Once progress reaches 100, the bar and percentage hide, the start button
                // appears, and no further runs are posted.
                if (progress < endValue) {
                    handler.postDelayed(this, 70) // Update frequency is set to 70ms.
                } else {
                    binding.customProgress.visibility = View.INVISIBLE
                    binding.btnStart.visibility = View.VISIBLE
                    binding.textView.visibility = View.GONE
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun showLoadingDialog(activity: SplashActivity) {
        // Each call builds a new dialog and stores it in loadingDialog for the ad paths to
        // dismiss; because it is non-cancelable, Back cannot close it.
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_interstitial_loading)
        dialog.setCancelable(false)

        val loadingAdText = dialog.findViewById<TextView>(R.id.loading_text)
        loadingAdText.text = "Loading Ad..."

        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // Copies the window attributes and sets both sizes to match parent, so the dialog covers
        // the screen over a transparent background.
        val layoutparams = WindowManager.LayoutParams()
        layoutparams.copyFrom(dialog.window?.attributes)
        layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = layoutparams

        loadingDialog = dialog

        dialog.show()
    }

    override fun onStop() {
        try {
            // Any exception from this call is swallowed so that super.onStop always runs.
            appUpdateManager.unregisterListener { }
        } catch (_: Exception) {
        }
        super.onStop()
    }
}
