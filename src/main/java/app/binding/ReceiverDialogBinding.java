/*
 * Inflates R.layout.dialog_qrscanner, checks fourteen child ids in order and throws a
 * NullPointerException naming the first one not found. The root and seven of the found views are
 * stored; the four constraint layouts and textView13 to 15 are only checked. scanButton and
 * otpInput repeat scanQrCode and otpText under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.chaos.view.PinView;

public final class ReceiverDialogBinding implements ViewBinding {
    /**
     * Cast from the inflated root, so the layout root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.back.
     */
    public final ImageView backButton;

    public final CardView okScan;

    public final PinView otpText;

    public final ImageView scanQrCode;

    /**
     * Filled from R.id.view2, and divider2 comes from R.id.view3. Both are typed as plain View, so
     * any view type in the layout passes.
     */
    public final View divider1;

    public final View divider2;

    /**
     * Filled from R.id.cancel, the second id checked, yet passed as the last constructor argument.
     */
    public final TextView cancelButton;

    // The names the transfer screens use for the scan button and the typed code.
    public final ImageView scanButton;
    public final PinView otpInput;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Stores the arguments and sets the two aliases. The parameter order differs from the lookup
     * order, and swapping the two View parameters, or the two ImageViews, causes no compile error.
     */
    public ReceiverDialogBinding(ConstraintLayout rootView, ImageView backButton,
            CardView okScan, PinView otpText, ImageView scanQrCode,
            View divider1, View divider2, TextView cancelButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.okScan = okScan;
        this.otpText = otpText;
        this.scanQrCode = scanQrCode;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.cancelButton = cancelButton;
        this.scanButton = scanQrCode;
        this.otpInput = otpText;
    }

    public static ReceiverDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must show or attach getRoot() itself.
        View rootView = inflater.inflate(R.layout.dialog_qrscanner, null, false);
        int id;
        // Any null lookup breaks out with id left on that view, so only the first missing id is
        // named.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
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

            id = R.id.constraintLayout12;
            ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout12 == null) {
                break missingId;
            }

            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout9 == null) {
                break missingId;
            }

            id = R.id.okscan;
            CardView okscan = ViewBindings.findChildViewById(rootView, id);
            if (okscan == null) {
                break missingId;
            }

            id = R.id.otp_text;
            PinView otpText = ViewBindings.findChildViewById(rootView, id);
            if (otpText == null) {
                break missingId;
            }

            id = R.id.scanqrcode;
            ImageView scanqrcode = ViewBindings.findChildViewById(rootView, id);
            if (scanqrcode == null) {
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

            return new ReceiverDialogBinding((ConstraintLayout) rootView, back, okscan,
                    otpText, scanqrcode, view2, view3, cancel);
        }
        // getResourceName gives the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
