/*
 * Routes clicks from several screens through one listener. kind picks the action, and target is
 * cast to the type that action needs, so pairing a kind with the wrong target fails with
 * ClassCastException on the first click. Kinds 0 to 4 each drive one activity, and any other kind
 * treats target as a TextInputLayout to clear.
 */
package app.transfer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity
import com.bravovan.smartswitch.second_uis.OldNewActivity
import com.bravovan.smartswitch.second_uis.StoreActivity
import com.bravovan.smartswitch.second_uis.others.MainScreen
import com.bravovan.smartswitch.startups.SplashActivity
import com.bravovan.smartswitch.subsription.BuyAppActivity
import com.google.android.material.textfield.TextInputLayout

class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as DeviceGarnonoActivity
                // Both dismiss and cancel run on the same dialog; cancel also fires any cancel
                // listener set on it.
                val dialog = activity.dialog; dialog.dismiss()
                dialog.cancel()
            }
            1 -> {
                val activity = target as StoreActivity
                // Leaves search mode: the search bar and its clear button hide, and the title,
                // back and search buttons come back.
                activity.binding.searchLayout.visibility = View.GONE
                activity.binding.titleText.visibility = View.VISIBLE; activity.binding.backButton.visibility = View.VISIBLE
                activity.binding.searchButton.visibility = View.VISIBLE; activity.binding.clearButton.visibility = View.GONE
                activity.dataAdapter.MediaFilter().filter("")
                // The keyboard is hidden only when some view holds focus, because that view's
                // window token is needed to hide it.
                if (activity.currentFocus != null) {
                    val inputMethodManager: InputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                }
            }
            2 -> {
                val activity = target as MainScreen
                activity.startActivity(Intent(activity, OldNewActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            3 -> {
                val activity = target as SplashActivity
                activity.navigateToNextScreen()
            }
            4 -> {
                val activity = target as BuyAppActivity; activity.showPlanDetails(); activity.selectedPackage = 1
                // Background and stroke take the same colour, and selectedPackage is set to 1
                // after showPlanDetails runs.
                activity.getBinding().planOneCard.setCardBackgroundColor(Color.parseColor("#269BFB")); activity.getBinding().planOneCard.setStrokeColor(
                    Color.parseColor("#269BFB"))
                activity.getBinding().planOneCheck.setImageResource(R.drawable.checkbox2)
            }
            else -> {
                (target as TextInputLayout).editText?.let {
                    // Nothing happens when the layout has no EditText; otherwise the text is
                    // cleared and the end icon state is refreshed to match the empty field.
                    it.text?.clear()
                    target.refreshEndIconDrawableState()
                }
            }
        }
    }
}
