/*
 * Shows a feedback dialog that lets the user type a message and send it by email. A text watcher
 * keeps a character counter in step with the input. The send button checks the trimmed text, then
 * opens a mailto view intent with the message as its body and closes the dialog. The layout must
 * be set before the views are looked up, and the window size is set only after that.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.app.smartswitchmobile.copymydata.transfermydata.R

object FeedbackDialog {
    @SuppressLint("SetTextI18n")
    fun showFeedbackDialog(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_rating_email)

        // Each lookup is cast to a concrete widget type, so an id whose view has a different type
        // in dialog_rating_email throws ClassCastException here.
        val sendBtn = dialog.findViewById<View>(R.id.sendBtn) as TextView
        val countTv = dialog.findViewById<View>(R.id.countTv) as TextView
        val closeIv = dialog.findViewById<View>(R.id.closeIv) as ImageView
        val feedbackEt = dialog.findViewById<View>(R.id.feedbackEt) as EditText
        val feedbackTv = dialog.findViewById<View>(R.id.feedbackTv) as TextView
        feedbackTv.text = activity.getString(R.string.feedback_email_text)
        val emailTv = dialog.findViewById<View>(R.id.emailTv) as TextView
        emailTv.text =
            "${activity.getString(R.string.email_at)} feedback@studio.example"

        feedbackEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // The counter only reports the length. Input past 600 characters is kept, and each
                // further edit shows the toast again.
                countTv.text = "${s.toString().length}/600"
                if (s.toString().length > 600) {
                    Toast.makeText(activity, "Couldn't more then 600 characters", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })

        closeIv.setOnClickListener { dialog.dismiss() }
        sendBtn.setOnClickListener {
            // The button is disabled first so that repeated taps do nothing. It is turned back on
            // only when the input is rejected.
            sendBtn.isEnabled = false
            // A message must have at least 3 characters after trimming. For example, "  ab " trims
            // to "ab", which has 2 characters, so it is rejected. The untrimmed text is what goes
            // into the body.
            if (!feedbackEt.text.toString()
                    .trim().isNullOrEmpty() && (feedbackEt.text.toString()
                    .trim().length >= 3)
            ) {

                var emailIntent: Intent? = null
                emailIntent = Intent(
                    android.content.Intent.ACTION_VIEW,
                    Uri.parse(
                        "mailto:" + "feedback@studio.example" + "?body=" + Uri.encode(feedbackEt.getText()
                            .toString())
                    )
                )
                if (emailIntent != null) {
                    try {
                        activity.startActivity(emailIntent)
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the view intent, the fallback starts a chooser for
                        // the same intent.
                        activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                    }
                }

                dialog.dismiss()
            } else {
                sendBtn.isEnabled = true
                Toast.makeText(activity, "Please enter a review", Toast.LENGTH_SHORT).show()
            }

        }

        // The window size is set after setContentView and before show, so the dialog wraps its
        // content instead of using the default dialog width.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.show()

    }
}
