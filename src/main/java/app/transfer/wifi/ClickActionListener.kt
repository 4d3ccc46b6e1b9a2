/*
 * Serves as one click listener for several screens. It picks its action from an integer code given
 * at construction and casts the stored target to the type that code expects. Codes 0 to 4 each
 * expect one type: the scan host activity, a history item binding, the store activity, the main
 * screen and a dialog. Any other code expects the purchase activity. A target of the wrong type
 * throws ClassCastException when the click happens, not when the listener is built.
 */
package app.transfer.wifi

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemviewHistoryMainBinding
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.garnono.ScanningCodeActivity
import com.bravovan.smartswitch.second_uis.StoreActivity
import com.bravovan.smartswitch.second_uis.others.MainScreen
import com.bravovan.smartswitch.startups.HomeActivity
import com.bravovan.smartswitch.subsription.BuyAppActivity

class ClickActionListener(private val clickAction: Int, private val target: Any) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                val act = target as GarnonoActivity
                val intent= Intent(
                    act,
                    ScanningCodeActivity::class.java
                )
                // Launching through the activity's own result launcher returns the scan result to
                // that activity; the receiver dialog is closed afterwards.
                act.scanLauncher.launch(intent)
                act.receiverDialog.dismiss()
            }
            1 -> {
                val views = target as ItemviewHistoryMainBinding
                val transition = AutoTransition()
                transition.duration = 1500L
                transition.addTarget(views.listRv)
                // The delayed transition must begin before the visibility changes below, or they
                // are not animated; addTarget limits the 1500 ms animation to the list.
                TransitionManager.beginDelayedTransition(views.rootLayout, transition);
                views.listRv.visibility = View.VISIBLE
                views.ivClose.visibility = View.VISIBLE
                views.ivOpen.visibility = View.GONE
            }
            2 -> {
                target as StoreActivity
                target.binding.editText.visibility = View.VISIBLE
                target.binding.titleText.visibility = View.GONE
                target.binding.backButton.visibility = View.GONE
                target.binding.searchButton.visibility = View.GONE
                target.binding.closeButton.visibility = View.VISIBLE
                // Focus is requested first so that the keyboard opens for the search field that
                // has just been made visible.
                target.binding.editText.requestFocus()
                val imm = target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(target.binding.editText, 0)
            }

            3 -> {
                val act = target as MainScreen
                act.startActivity(Intent(act, HomeActivity::class.java).putExtra("from","splash"))
            }

            4 ->{
                target as Dialog
                target.dismiss()
                target.cancel()
            }

            else -> {
                target as BuyAppActivity
                target.finish()
            }
        }
    }
}
