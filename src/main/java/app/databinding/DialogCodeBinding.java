/*
 * Inflates R.layout.dialog_qrgenerator, checks eleven child ids in order and throws a
 * NullPointerException naming the first missing one. Otherwise it keeps the back image, the
 * PinView, the code image and two plain dividers. The constraint layouts and textView13 to 15 are
 * only checked, and three alias fields repeat stored views under other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.chaos.view.PinView;

public final class DialogCodeBinding implements ViewBinding {
    /**
     * Cast from the inflated root, so the layout root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ImageView backButton;

    public final PinView otpText;

    public final ImageView qrcodeIv;

    /**
     * Filled from R.id.view2, and divider2 from R.id.view3.
     */
    public final View divider1;

    public final View divider2;

    /** names the code dialogs use: back is the close button, otp_text shows the code */
    public final ImageView closeButton;

    /**
     * Same object as otpText. The assignment compiles, so PinView is a TextView subtype, and this
     * name lets callers use it as a plain TextView.
     */
    public final TextView codeText;

    /**
     * Same object as qrcodeIv, filled from R.id.qrcode_iv.
     */
    public final ImageView qrImage;

    /**
     * The two View parameters share a type, as do the two images, so a swap still compiles.
     * inflate passes back, otp_text, qrcode_iv, view2 and view3 in that order.
     */
    public DialogCodeBinding(ConstraintLayout rootView, ImageView backButton,
            PinView otpText, ImageView qrcodeIv, View divider1,
            View divider2) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.otpText = otpText;
        this.qrcodeIv = qrcodeIv;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.closeButton = backButton;
        this.codeText = otpText;
        this.qrImage = qrcodeIv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCodeBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the caller attaches or shows getRoot() itself.
        View rootView = inflater.inflate(R.layout.dialog_qrgenerator, null, false);
        int id;
        // A null lookup breaks out with id still set, so the message names only the first missing
        // view in this order.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.constraintLayout10;
            ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 == null) {
                break missingId;
            }

            id = R.id.constraintLayout11;
            ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout11 == null) {
                break missingId;
            }

            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout9 == null) {
                break missingId;
            }

            id = R.id.otp_text;
            PinView otpText = ViewBindings.findChildViewById(rootView, id);
            if (otpText == null) {
                break missingId;
            }

            id = R.id.qrcode_iv;
            ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeIv == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            return new DialogCodeBinding((ConstraintLayout) rootView, back, otpText, qrcodeIv,
                    view2, view3);
        }
        // getResourceName turns the failing int id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
