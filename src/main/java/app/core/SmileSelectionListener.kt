package app.core

import android.app.Dialog
import app.screens.ClickActionListener
import com.bravovan.smartswitch.startups.HomeActivity
import com.hsalf.smilerating.SmileRating

/**
 * The rate dialog's smiley listener: GOOD or GREAT opens the app's store page (as
 * ClickActionListener kind 0 does), a lower smiley closes the rate dialog and opens the feedback
 * dialog.
 */
class SmileSelectionListener(private val dialog: Dialog, private val activity: HomeActivity) :
    SmileRating.OnSmileySelectionListener {
    override fun onSmileySelected(smiley: Int, reselected: Boolean) {
        // GOOD and GREAT are the two highest smileys, so only they lead to the store page.
        if (smiley >= SmileRating.GOOD) {
            activity.rateDialog = dialog
            ClickActionListener(0, activity).onClick(activity.binding.root)
        } else {
            // Called before dismiss(), while the rate dialog is still showing.
            activity.onRateDialogAction()
            dialog.dismiss()
            FeedbackDialog.showFeedbackDialog(activity)
        }
    }
}
