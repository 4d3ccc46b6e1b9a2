/*
 * Binds the reminder layout's three TextViews under a LinearLayout root. inflate creates the tree
 * and passes it to bind. bind resolves back, continee and textView12 in that order and builds the
 * binding only when all three exist. Otherwise it throws with the first missing ID. The private
 * constructor means no instance exists without those checks.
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

/** View binding for R.layout.activity_reminder (ReminderActivity). */
public final class ActivityReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView continee;

    @NonNull
    public final TextView textView12;

    /**
     * Private, so bind is the only path to an instance and the three fields are never null.
     */
    private ActivityReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull TextView continee, @NonNull TextView textView12) {
        this.rootView = rootView;
        this.back = back;
        this.continee = continee;
        this.textView12 = textView12;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root for that parent without adding
        // it; the optional addView below does the attach.
        View root = inflater.inflate(R.layout.activity_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReminderBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup so that, after a break, it holds the ID that failed
        // and the error can name it.
        missingId: {
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.continee;
            TextView continee = ViewBindings.findChildViewById(rootView, id);
            if (continee == null) break missingId;
            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) break missingId;
            return new ActivityReminderBinding((LinearLayout) rootView, back, continee, textView12);
        }
        // For example, if back and continee are found but textView12 is missing, id is
        // R.id.textView12 and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
