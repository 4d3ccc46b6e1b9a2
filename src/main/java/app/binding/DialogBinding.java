/*
 * Inflates R.layout.dialog_connection and checks five ids in order, throwing a
 * NullPointerException that names the first missing one. The four TextViews found are stored
 * twice, under their layout names and as titleText, messageText, cancelButton and actionButton.
 * The icon is only checked and is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogBinding implements ViewBinding {
    /**
     * Cast from the inflated root, so the layout root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final TextView cancelBtn;

    public final TextView messageTv;

    /**
     * Filled from R.id.settings_btn. actionButton is the same view, so a click listener set
     * through either name replaces one set through the other.
     */
    public final TextView settingsBtn;

    public final TextView titleTv;

    // The names the clone screen uses for the same views.
    public final TextView titleText;
    public final TextView messageText;
    public final TextView cancelButton;
    public final TextView actionButton;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root last, unlike the other bindings here. The four TextView parameters share one
     * type, so the compiler does not check their order; inflate passes cancel, message, settings
     * and title.
     */
    public DialogBinding(TextView cancelBtn, TextView messageTv, TextView settingsBtn,
            TextView titleTv, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.messageTv = messageTv;
        this.settingsBtn = settingsBtn;
        this.titleTv = titleTv;
        this.titleText = titleTv;
        this.messageText = messageTv;
        this.cancelButton = cancelBtn;
        this.actionButton = settingsBtn;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_connection, null, false);
        int id;
        missingId: {
            id = R.id.appIconIv;
            // Only checked for presence; the icon is not stored.
            ShapeableImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
            if (appIconIv == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.message_tv;
            TextView messageTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTv == null) {
                break missingId;
            }

            id = R.id.settings_btn;
            TextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogBinding(cancelBtn, messageTv, settingsBtn, titleTv,
                    (ConstraintLayout) rootView);
        }
        // Reached only after a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
