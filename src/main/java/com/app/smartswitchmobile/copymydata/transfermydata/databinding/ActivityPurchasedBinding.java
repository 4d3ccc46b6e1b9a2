/*
 * Binds the purchased layout, which needs only one child, a Button, under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind checks for that single view and throws if it
 * is absent, so every binding returned has a non-null continueBtn.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.activity_purchased (the screen shown after a purchase). */
public final class ActivityPurchasedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueBtn;

    /**
     * Private, so instances come only from bind after its check has passed.
     */
    private ActivityPurchasedBinding(@NonNull LinearLayout rootView, @NonNull Button continueBtn) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent by hand only when attachToParent is true; with the
        // one-argument inflate it stays detached.
        View root = inflater.inflate(R.layout.activity_purchased, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchasedBinding bind(@NonNull View rootView) {
        // With a single required view, a plain if replaces the labeled block the other bindings
        // use, and id is fixed at continue_btn for the error message.
        int id = R.id.continue_btn;
        Button continueBtn = ViewBindings.findChildViewById(rootView, id);
        if (continueBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's top view is not a LinearLayout.
        return new ActivityPurchasedBinding((LinearLayout) rootView, continueBtn);
    }
}
