/*
 * Binds the exit dialog layout's three TextViews under a LinearLayout root. inflate creates the
 * tree and passes it to bind. bind finds cancel, exit and title in that order and returns a
 * binding only when all three exist. Otherwise it throws with the first missing ID, and the
 * private constructor ensures every instance passed those checks.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.dialog_exit (the Store screen's "go back" dialog). */
public final class DialogExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView exit;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView exit, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.exit = exit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With the one-argument inflate, parent is null and the root is returned unattached, ready
        // to be set as a dialog's content.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the view being searched, and the views
        // already found are discarded.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) break missingId;
            id = R.id.exit;
            TextView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            return new DialogExitBinding((LinearLayout) rootView, cancel, exit, title);
        }
        // For example, if cancel and exit are found but title is missing, id is R.id.title and the
        // exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
