/*
 * Turns a pending home-screen request into a navigation step with an interstitial ad shown on the
 * way. The caller sets one of four static flags on HomeActivity (network, send, clone, receive),
 * and invokeSuspend checks them in that fixed order after a short wait. For each raised flag it
 * picks the target Intent, either a reminder screen or the feature screen, using a "visibleN"
 * boolean in the "MyPrefs" preferences. It then hands that Intent to onDemandInterstialAd,
 * directly through loadAndShow when no ad is held, or through one of the small launcher classes at
 * the bottom.
 */
package com.bravovan.smartswitch.startups

import android.content.Context
import android.content.Intent
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.second_uis.OldNewActivity
import com.bravovan.smartswitch.second_uis.StoreActivity
import com.bravovan.smartswitch.second_uis.others.NetworkActivity
import com.bravovan.smartswitch.second_uis.others.ReminderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeLaunchCoroutine(
    private val activity: HomeActivity
) {
    /**
     * Suspends for the initial delay, so it must be called from a coroutine. Each flag is tested
     * on its own, so if two flags are raised, both blocks run in one call and each calls the ad
     * object.
     */
    suspend fun invokeSuspend() {
        delay(500L)
        if (HomeActivity.networkFlowPending) {
            activity.onDemandInterstialAd.prepare(activity)
            // A missing "visible3" key counts as true, so the reminder screen is chosen until that
            // preference is stored as false. The reminder gets "btn"="network" and a text;
            // otherwise NetworkActivity opens with no extras.
            val intent =
                if (activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                        .getBoolean("visible3", true)
                ) {
                    val remindertext =
                        activity.getString(R.string.check_your_network_activity_network_name_network_type_ip_address_and_encryption)
                    val btn = "network"
                    Intent(activity, ReminderActivity::class.java)
                        .putExtra("btn", btn)
                        .putExtra("remindertext", remindertext)
                } else {
                    Intent(activity, NetworkActivity::class.java)
                }

            // The flag is cleared before any ad call, so a later call to invokeSuspend will not
            // handle the same request again.
            HomeActivity.networkFlowPending = false

            // The ad branch depends only on whether ad is null at this moment; the integer 4 is
            // passed unchanged to loadAndShow or show and is the same value in both paths.
            when (activity.onDemandInterstialAd.ad) {
                null -> {
                    activity.onDemandInterstialAd.loadAndShow(4, activity, intent)
                }

                else -> {
                    activity.onDemandInterstialAd.beforeShow(activity)
                    // The launch runs in a fresh scope on the main dispatcher, so invokeSuspend
                    // goes on without waiting for the delayed show.
                    CoroutineScope(Dispatchers.Main).launch {
                        NetworkAdLauncher(activity, intent).invokeSuspend()
                    }
                }
            }
        }
        if (HomeActivity.sendFlowPending) {
            activity.onDemandInterstialAd.prepare(activity)
            val sendIntent =
                if (!activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                        .getBoolean("visible1", true)
                ) {
                    Intent(activity, StoreActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from", "Images").putExtra("position", 0)
                } else {
                    val btn = "send"
                    val remindertext =
                        activity.getString(R.string.for_transferring_data_both_devices_should_be_connected_with_the_same_wifi)
                    Intent(activity, ReminderActivity::class.java)
                        .putExtra("btn", btn)
                        .putExtra("remindertext", remindertext)
                }
            HomeActivity.sendFlowPending = false
            when (activity.onDemandInterstialAd.ad) {
                null -> {
                    // The send flow uses code 1 here and in SendAdLauncher.
                    activity.onDemandInterstialAd.loadAndShow(1, activity, sendIntent)
                }

                else -> {
                    activity.onDemandInterstialAd.beforeShow(activity)
                    CoroutineScope(Dispatchers.Main).launch {
                        SendAdLauncher(activity, sendIntent).invokeSuspend()
                    }
                }
            }
        }

        if (HomeActivity.cloneFlowPending) {
            activity.onDemandInterstialAd.prepare(activity)
            val clonintent =
                if (activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                        .getBoolean("visible4", true)
                ) {
                    val btn = "clone"
                    val remindertext =
                        activity.getString(R.string.for_transferring_data_from_old_phone_to_new_phone_you_should_be_connected_on_the_same_wi_fi)
                    Intent(activity, ReminderActivity::class.java)
                        .putExtra("btn", btn)
                        .putExtra("remindertext", remindertext)
                } else {
                    Intent(activity, OldNewActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            HomeActivity.cloneFlowPending = false


            when (activity.onDemandInterstialAd.ad) {
                null -> {
                    // The clone flow uses code 2 in both ad paths.
                    activity.onDemandInterstialAd.loadAndShow(2, activity, clonintent)
                }

                else -> {
                    activity.onDemandInterstialAd.beforeShow(activity)
                    CoroutineScope(Dispatchers.Main).launch {
                        CloneAdLauncher(activity, clonintent).invokeSuspend()
                    }
                }
            }
        }

        if (HomeActivity.receiveFlowPending) {
            activity.onDemandInterstialAd.prepare(activity)

            val recIntent =
                if (activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                        .getBoolean("visible2", true)
                ) {
                    val btn = "receive"
                    val remindertext =
                        activity.getString(R.string.for_transferring_data_both_devices_should_be_connected_with_the_same_wifi)
                    Intent(activity, ReminderActivity::class.java)
                        .putExtra("btn", btn)
                        .putExtra("remindertext", remindertext)
                } else {
                    // The direct path to GarnonoActivity marks the caller with "from"="receive".
                    Intent(activity, GarnonoActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("from", "receive")
                }

            HomeActivity.receiveFlowPending = false

            when (activity.onDemandInterstialAd.ad) {
                null -> {
                    activity.onDemandInterstialAd.loadAndShow(3, activity, recIntent)
                }

                else -> {
                    activity.onDemandInterstialAd.beforeShow(activity)

                    CoroutineScope(Dispatchers.Main).launch {
                        ReceiveAdLauncher(activity, recIntent).invokeSuspend()
                    }
                }
            }
        }
    }

    /**
     * Each launcher holds the activity and the Intent, waits 500 ms, and then calls show with its
     * flow's fixed code. In this file they are used only where beforeShow has already been called
     * on an ad that is present.
     */
    private class NetworkAdLauncher(
        private val activity: HomeActivity,
        private val intent: Intent
    ) {
        suspend fun invokeSuspend() {
            delay(500L)
            activity.onDemandInterstialAd.show(4, activity, intent)
        }
    }

    private class SendAdLauncher(
        private val activity: HomeActivity,
        private val intent: Intent
    ) {
        suspend fun invokeSuspend() {
            delay(500L)
            activity.onDemandInterstialAd.show(1, activity, intent)
        }
    }

    private class CloneAdLauncher(
        private val activity: HomeActivity,
        private val intent: Intent
    ) {
        suspend fun invokeSuspend() {
            delay(500L)
            activity.onDemandInterstialAd.show(2, activity, intent)
        }
    }

    private class ReceiveAdLauncher(
        private val activity: HomeActivity,
        private val intent: Intent
    ) {
        suspend fun invokeSuspend() {
            delay(500L)
            activity.onDemandInterstialAd.show(3, activity, intent)
        }
    }
}
