package ads.nativead

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.TextView

import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import app.billing.PurchaseStore
import com.bravovan.smartswitch.second_uis.others.ReminderActivity
import com.bravovan.smartswitch.startups.HomeActivity

/**
 * On-demand interstitial (R.string.inters_id) for the Home flows and the reminder screen. The flow
 * number (1 send, 2 clone, 3 receive, 4 network) is passed through to open(). Every "show" path
 * opens the target intent once: after the ad is dismissed or fails to show, or at once when no ad
 * is ready. Purchased users never load or see an ad.
 */
class InterstitialAdManager {

    companion object {
        /**
         * Shared by every manager. It is cleared before each show, so one loaded ad is shown at
         * most once.
         */
        private var loadedAd: InterstitialAd? = null
    }

    /**
     * The loaded ad, null until a load succeeds and again once it has been shown; one for every
     * screen's manager, so Reminder shows the one that Home loaded.
     */
    var ad: InterstitialAd?
        get() = loadedAd
        set(value) { loadedAd = value }

    /**
     * Per manager, unlike the ad, so it only stops this manager's repeated preloads.
     */
    private var loading = false
    private var loadingDialog: Dialog? = null

    /** Starts loading an ad unless one is loaded or loading. */
    fun load(activity: Activity) {
        load(activity, null)
    }

    /** Preloads an ad for a flow that is about to open. */
    fun prepare(activity: Activity) {
        load(activity, null)
    }

    private fun load(activity: Activity, onDone: ((Boolean) -> Unit)?) {
        if (PurchaseStore.isPurchased(activity)) {
            onDone?.invoke(false)
            return
        }
        if (ad != null) {
            onDone?.invoke(true)
            return
        }
        // A caller waiting on onDone always starts its own load, even while one runs, so its
        // callback is sure to fire. A plain preload is dropped instead.
        if (loading && onDone == null) return
        loading = true
        InterstitialAd.load(
            activity,
            activity.getString(R.string.inters_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loaded: InterstitialAd) {
                    loading = false
                    ad = loaded
                    onDone?.invoke(true)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                    Log.e("TAG", "Interstitial failed to load: ${error.message}")
                    // In loadAndShow this still leads to show(), which finds no ad and opens the
                    // screen at once.
                    onDone?.invoke(false)
                }
            })
    }

    /** Shows the "Loading Ad..." dialog over the activity. */
    fun beforeShow(activity: Activity) {
        // Any dialog still open is dismissed first, so at most one is referenced.
        dismissDialog()
        // No dialog is shown over a finishing activity, and loadingDialog then stays null.
        if (activity.isFinishing) return
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_interstitial_loading)
        // Not cancelable. It stays until a show() dismisses it, which loadAndShow reaches on both
        // load outcomes.
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.loading_text).text = activity.getString(R.string.loading_ad)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog = dialog
        dialog.show()
    }

    /** Shows the loaded ad, if any, without opening anything afterwards. */
    fun show(activity: Activity) {
        dismissDialog()
        // With no ad this does nothing more, but the dialog has already been dismissed.
        val current = ad ?: return
        ad = null
        current.show(activity)
    }

    /** Opens the flow's screen; Reminder then closes, as on its direct path, and its restart opens nothing. */
    fun open(flow: Int, activity: Activity, intent: Intent) {
        Log.d("TAG", "Opening flow $flow")
        activity.startActivity(intent)
        if (activity is ReminderActivity) {
            HomeActivity.reminderAdPending = false
            activity.finish()
        }
    }

    /** Shows the loaded ad and opens the screen after it; with no ad, opens the screen at once. */
    fun show(flow: Int, activity: Activity, intent: Intent) {
        dismissDialog()
        val current = ad
        // Purchased users skip even an ad that was loaded before the purchase.
        if (current == null || PurchaseStore.isPurchased(activity)) {
            open(flow, activity, intent)
            return
        }
        // Taken before showing, so no other caller or manager can show this ad again.
        ad = null
        // Both outcomes open the screen once. Without the failure branch, an ad that fails to show
        // would leave the user on this screen.
        current.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                open(flow, activity, intent)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                open(flow, activity, intent)
            }
        }
        current.show(activity)
    }

    /** Same as show(flow, activity, intent). */
    fun showAndOpen(flow: Int, activity: Activity, intent: Intent) {
        show(flow, activity, intent)
    }

    /** Same as show(flow, activity, intent). */
    fun showAdAndStart(flow: Int, activity: Activity, intent: Intent) {
        show(flow, activity, intent)
    }

    /**
     * Shows the loading dialog, loads an ad and shows it, then opens the screen; a failed load
     * opens the screen without an ad.
     */
    fun loadAndShow(flow: Int, activity: Activity, intent: Intent) {
        if (PurchaseStore.isPurchased(activity)) {
            open(flow, activity, intent)
            return
        }
        beforeShow(activity)
        // The callback runs on success and on failure, so show() always dismisses the dialog and
        // opens the screen.
        load(activity) { show(flow, activity, intent) }
    }

    private fun dismissDialog() {
        // dismiss() can throw once the activity's window is gone. The exception is logged and the
        // reference dropped anyway.
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            Log.e("TAG", "dismiss: ${e.message}")
        }
        loadingDialog = null
    }
}
