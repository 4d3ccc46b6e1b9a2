/*
 * Wraps the inflated exit dialog and hands out its root ConstraintLayout, app icon and yes and no
 * text views as typed fields. Both inflate overloads end in bind, and callers that already have
 * the view can call bind directly. bind is the only place that looks up the child views; the
 * private constructor only stores what bind found.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding for R.layout.exit_dialog (the Home drawer's exit dialog). */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView appIconIv;

    @NonNull
    public final TextView noButton;

    @NonNull
    public final TextView yesButton;

    private ExitDialogBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView appIconIv, @NonNull TextView noButton, @NonNull TextView yesButton) {
        this.root = root;
        this.appIconIv = appIconIv;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done in the next step, and when attachToParent is true the parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id holding the
        // first missing view, in the order icon, no, yes, and the exception message names that
        // resource.
        missingId: {
            id = R.id.app_icon_iv;
            ShapeableImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
            if (appIconIv == null) break missingId;
            id = R.id.no_button;
            TextView noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) break missingId;
            id = R.id.yes_button;
            TextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) break missingId;
            return new ExitDialogBinding((ConstraintLayout) rootView, appIconIv, noButton, yesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
