/*
 * Keeps at most one loaded app-open ad and shows it when the process returns to the foreground.
 * The init block registers for activity callbacks, which track the activity in front, and for
 * process lifecycle events, which drive showing. fetchAd fills appOpenAd asynchronously and
 * onStart consumes it. The dismiss or show-failure callback clears it and loads the next, so an ad
 * appears only on a foreground after its load has finished.
 */
package com.bravovan.smartswitch.advertisement

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing.PurchaseStore
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ad: observes the process lifecycle (through OpenappAdmob_LifecycleAdapter) and, each time
 * the app comes to the foreground (ON_START), shows a loaded app-open ad over the current activity,
 * then loads the next one. Purchasers never load or see it.
 */
@Suppress("DEPRECATION")
class OpenappAdmob(private val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (PurchaseStore.isPurchased(application)) return
        val ad = appOpenAd
        val activity = currentActivity
        // On the first foreground after launch appOpenAd is still null, so this only starts a load
        // and the next foreground shows the ad. If an ad is already showing, fetchAd returns at
        // once because appOpenAd is still set.
        if (ad == null || activity == null || isShowing) {
            fetchAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowing = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                appOpenAd = null
                isShowing = false
                fetchAd()
            }
        }
        // Set before show, so activities started or resumed while the ad is up do not replace
        // currentActivity.
        isShowing = true
        ad.show(activity)
    }

    private fun fetchAd() {
        if (isLoading || appOpenAd != null) return
        isLoading = true
        AppOpenAd.load(
            application,
            application.getString(R.string.app_open_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                }

                // isLoading is reset so the next ON_START can try again; appOpenAd stays null.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                    Log.e("OpenappAdmob", "App open ad failed to load: ${error.message}")
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        if (!isShowing) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowing) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so onStart
        // does not show over it.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
