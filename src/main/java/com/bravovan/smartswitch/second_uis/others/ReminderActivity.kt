/*
 * Shows a reminder screen for one of four flows, picked by the "btn" extra, and opens that flow's
 * screen when the user continues. Users without a purchase may see an interstitial ad first.
 * onCreate clears HomeActivity's pending-flow flags, writes a false "visible" preference for the
 * chosen flow and builds four intents. A continue click runs onContinue through
 * LaunchActionCoroutine; when an ad is allowed, it sets HomeActivity.reminderAdPending and passes
 * the intent to the ad manager instead of starting it. onStart reads that flag after the activity
 * restarts and finishes the navigation. onContinue and onStart depend on value and the intents
 * being set in onCreate first.
 */
package com.bravovan.smartswitch.second_uis.others

import ads.nativead.InterstitialAdManager
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import app.billing.PurchaseStore
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.second_uis.OldNewActivity
import com.bravovan.smartswitch.second_uis.StoreActivity
import com.bravovan.smartswitch.startups.HomeActivity
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityReminderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class ReminderActivity : BaseActivity() {
    lateinit var binding: ActivityReminderBinding
    lateinit var intentSend: Intent
    lateinit var intentReceive: Intent
    lateinit var intentnetwork: Intent
    lateinit var intentclone: Intent
    lateinit var onDemandInterstialAd: InterstitialAdManager
    /**
     * Holds the flow name from the "btn" extra. A missing extra becomes the string "null" through
     * toString, so it falls to the else branches, which pick the network flow.
     */
    lateinit var value: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onDemandInterstialAd = InterstitialAdManager()


        // Clears all four pending-flow flags on HomeActivity, whatever flow this reminder is for.
        HomeActivity.cloneFlowPending = false
        HomeActivity.sendFlowPending = false
        HomeActivity.receiveFlowPending = false
        HomeActivity.networkFlowPending = false
        value = intent?.extras?.getString("btn").toString()

        // Writes false for the chosen flow's key in MyPrefs. Any value other than send, receive or
        // clone, including a missing extra, writes visible3.
        if(value == "send")
        {
            val sp = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val editor = sp.edit()
            editor.putBoolean("visible1", false)
            editor.apply()
        }
        else if(value == "receive")
        {
            val sp = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val editor = sp.edit()
            editor.putBoolean("visible2", false)
            editor.apply()
        }
        else if(value == "clone")
        {
            val sp = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val editor = sp.edit()
            editor.putBoolean("visible4", false)
            editor.apply()
        }
        else
        {
            val sp = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val editor = sp.edit()
            editor.putBoolean("visible3", false)
            editor.apply()
        }

        binding.textView12.text = intent?.extras?.getString("remindertext")

        // All four intents are built here and reused by onContinue and onStart. The network intent
        // alone is built without FLAG_ACTIVITY_NEW_TASK.
        intentReceive = Intent(this, GarnonoActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("from", "receive")
        intentSend = Intent(this, StoreActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("from", "Images").putExtra("position",0)
        intentnetwork = Intent(this, NetworkActivity::class.java)
        intentclone = Intent(this, OldNewActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


        // Closes the reminder without opening any flow.
        binding.back.setOnClickListener {
            finish()
        }
        binding.continee.setOnClickListener {
            // Runs onContinue in lifecycleScope, so the work is cancelled if the activity is
            // destroyed during its 100 ms delay.
            lifecycleScope.launch(block = LaunchActionCoroutine(this@ReminderActivity, null))
        }

    }

    /** The continue button's work, also launched by app.gallery.ClickDispatcher kind 0. */
    class LaunchActionCoroutine(private val activity: ReminderActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
        /**
         * Ignores the scope and the completion and hands the work to onContinue.
         */
        override suspend fun invoke(scope: CoroutineScope) = activity.onContinue()
    }

    /**
     * Opens the chosen flow, either behind an ad or directly. Needs onCreate to have set value and
     * the intents.
     */
    suspend fun onContinue() {
        delay(100)

        val subscriptions = PurchaseStore.subscriptionSkus

        // Users with a purchase always skip to the direct start below.
        if(!PurchaseStore.isPurchased(this@ReminderActivity)) {
            // Show the interstitial before opening the chosen screen
            if (!HomeActivity.lastTapShowedAd && HomeActivity.reminderAdAllowed) {
                // Set before showAndOpen so that onStart, when the activity restarts, knows an
                // ad-gated navigation is still pending.
                HomeActivity.reminderAdPending = true
                if (value == "send") {
                    onDemandInterstialAd.showAndOpen(HomeActivity.pageIndex, this@ReminderActivity, intentSend)
                    // While reminderAdAllowed stays false, a later click takes the direct path
                    // below.
                    HomeActivity.reminderAdAllowed = false
                } else if (value == "receive") {
                    onDemandInterstialAd.showAndOpen(
                        HomeActivity.pageIndex,
                        this@ReminderActivity,
                        intentReceive
                    )
                    HomeActivity.reminderAdAllowed = false
                } else if (value == "clone") {
                    onDemandInterstialAd.showAndOpen(HomeActivity.pageIndex, this@ReminderActivity, intentclone)
                    HomeActivity.reminderAdAllowed = false
                } else {
                    onDemandInterstialAd.showAndOpen(
                        HomeActivity.pageIndex,
                        this@ReminderActivity,
                        intentnetwork
                    )
                    HomeActivity.reminderAdAllowed = false
                }
                // Returns without calling finish, so this activity stays open and the ad manager
                // is responsible for the intent.
                return
            }
        }


        // Direct path: the user has a purchase, or the last tap already showed an ad, or ads are
        // not allowed. finish keeps the reminder off the back stack.
        if(value == "send")
        {
            startActivity(intentSend)
            finish()
        }
        else if(value == "receive")
        {
            startActivity(intentReceive)
            finish()
        }
        else if(value == "clone")
        {
            startActivity(intentclone)
            finish()
        }
        else
        {
            startActivity(intentnetwork)
            finish()
        }
    }

    /**
     * Finishes a navigation left pending by the ad path of onContinue, but only for users without
     * a purchase.
     */
    override fun onStart() {
        super.onStart()
        if(!PurchaseStore.isPurchased(this))
        {
            // This scope is not lifecycleScope, so the delayed work is not cancelled when the
            // activity stops or is destroyed.
            // Read now, so a continue click after this start does not open its screen here too.
            val checkedAtStart = HomeActivity.reminderAdPending
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                // reminderAdPending is set only by the ad path of the continue click. So this block
                // runs only when the activity restarts after that click. Resetting the flag below
                // makes it run once per click.
                if(checkedAtStart && HomeActivity.reminderAdPending)
                {
                    // The ad field is checked right after load returns. A null ad means no ad is
                    // ready at that moment, so the intent goes to showAndOpen.
                    onDemandInterstialAd.load(this@ReminderActivity)
                    // Cleared before any branch runs, so a later restart does not repeat this
                    // navigation.
                    HomeActivity.reminderAdPending = false
                    if(onDemandInterstialAd.ad == null)
                    {
                        if(value == "send")
                        {
                            onDemandInterstialAd.showAndOpen(
                                HomeActivity.pageIndex,
                                this@ReminderActivity,
                                intentSend
                            )
                            // Every branch clears reminderAdAllowed, matching onContinue.
                            HomeActivity.reminderAdAllowed = false

                        }
                        else if(value == "receive")
                        {
                            onDemandInterstialAd.showAndOpen(
                                HomeActivity.pageIndex,
                                this@ReminderActivity,
                                intentReceive
                            )
                            HomeActivity.reminderAdAllowed = false

                        }
                        else if(value == "clone")
                        {
                            onDemandInterstialAd.showAndOpen(
                                HomeActivity.pageIndex,
                                this@ReminderActivity,
                                intentclone
                            )
                            HomeActivity.reminderAdAllowed = false

                        }
                        else
                        {
                            onDemandInterstialAd.showAndOpen(
                                HomeActivity.pageIndex,
                                this@ReminderActivity,
                                intentnetwork
                            )
                            HomeActivity.reminderAdAllowed = false

                        }
                    }
                    else
                    {
                        // An ad is present, so it is shown first and the chosen screen is opened
                        // separately below.
                        onDemandInterstialAd.show(this@ReminderActivity)

                        // Another scope that is not tied to the lifecycle. It waits a further 500
                        // ms after show before calling open, so the navigation runs about one
                        // second after onStart.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            if(value == "send")
                            {
                                onDemandInterstialAd.open(
                                    HomeActivity.pageIndex,
                                    this@ReminderActivity,
                                    intentSend
                                )
                                // Same flag rule as the showAndOpen branches. Only the manager's
                                // call differs: open here, showAndOpen there.
                                HomeActivity.reminderAdAllowed = false

                            }
                            else if(value == "receive")
                            {
                                onDemandInterstialAd.open(
                                    HomeActivity.pageIndex,
                                    this@ReminderActivity,
                                    intentReceive
                                )
                                HomeActivity.reminderAdAllowed = false

                            }
                            else if(value == "clone")
                            {
                                onDemandInterstialAd.open(
                                    HomeActivity.pageIndex,
                                    this@ReminderActivity,
                                    intentclone
                                )
                                HomeActivity.reminderAdAllowed = false

                            }
                            else
                            {
                                onDemandInterstialAd.open(
                                    HomeActivity.pageIndex,
                                    this@ReminderActivity,
                                    intentnetwork
                                )
                                HomeActivity.reminderAdAllowed = false
                            }
                        }
                    }
                }

            }
        }
    }



}
