/*
 * Click handler, used as a (View) -> Unit, that closes the home activity's drawer and opens a
 * titleless, cancelable rate-app dialog. The closeIv and laterTv views and the smiley rating each
 * get their own listener, the dialog is stored in activity.rateDialog, and its window is sized to
 * wrap its content before it is shown.
 */
package app.screens

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import app.core.SmileSelectionListener
import app.transfer.wifi.ClickHandler
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.startups.HomeActivity
import com.hsalf.smilerating.SmileRating

class RateDialogLauncher(private val activity: HomeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.binding.drawerLayout.closeDrawers()
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_rate_app)

        // These casts throw ClassCastException if the layout's views are not of these types.
        val rating = dialog.findViewById(R.id.ratingBar) as SmileRating
        val close = dialog.findViewById(R.id.closeIv) as ImageView
        close.setOnClickListener(ClickHandler(2, dialog))
        dialog.findViewById<View>(R.id.laterTv).setOnClickListener(HomeDialogDismissListener(activity))
        activity.rateDialog = dialog

        rating.setOnSmileySelectionListener(SmileSelectionListener(dialog, activity))
        // window is non-null once setContentView has
        // run.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


}
