/*
 * Builds a title-less Dialog from DialogBinding, fills the title, message and both button labels,
 * sizes the window to its content on a white background, shows it, and returns it so the caller
 * can also dismiss it.
 */
package common

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import app.binding.DialogBinding
import app.core.DialogButton

/**
 * Shows a two-button dialog (layout dialog_connection): each button closes the dialog and then runs
 * its action.
 */
fun showSimpleDialog(activity: Activity, title: String, message: String, positive: DialogButton, negative: DialogButton): Dialog {
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogBinding.inflate(activity.layoutInflater)
    dialog.setContentView(binding.root)
    binding.titleText.text = title
    binding.messageText.text = message
    binding.actionButton.text = positive.text
    binding.cancelButton.text = negative.text
    binding.actionButton.setOnClickListener {
        // Dismissing before the action means an action that finishes the activity or opens another
        // dialog leaves nothing of this one behind.
        dialog.dismiss()
        positive.action()
    }
    binding.cancelButton.setOnClickListener {
        dialog.dismiss()
        negative.action()
    }
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    dialog.show()
    return dialog
}
