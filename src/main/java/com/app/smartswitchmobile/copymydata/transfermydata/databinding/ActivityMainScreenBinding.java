/*
 * Holds direct references to the six views of the main-screen layout under its ConstraintLayout
 * root, so callers read fields instead of repeating ID lookups. The inflate methods build the view
 * tree and hand it to bind, which finds each child by ID in a fixed order and builds the binding
 * only when all six exist; otherwise it throws. The public constructor skips those checks and
 * keeps whatever views it is given.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.activity_main_screen (MainScreen, which also binds it by hand). */
public final class ActivityMainScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout, so a layout whose top
     * view has another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView clone;

    @NonNull
    public final CardView home;

    @NonNull
    public final ProgressBar loadingAd;

    @NonNull
    public final FrameLayout nativeAd;

    @NonNull
    public final TextView txtloading;

    /**
     * Public, so a binding can be assembled from views already in hand without the null checks
     * that bind performs.
     */
    public ActivityMainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull CardView clone, @NonNull CardView home, @NonNull ProgressBar loadingAd, @NonNull FrameLayout nativeAd, @NonNull TextView txtloading) {
        this.rootView = rootView;
        this.back = back;
        this.clone = clone;
        this.home = home;
        this.loadingAd = loadingAd;
        this.nativeAd = nativeAd;
        this.txtloading = txtloading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand below, which adds the root at most once.
        View root = inflater.inflate(R.layout.activity_main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so breaking out of this labeled block leaves
        // id naming the first view not found, and the views already found are dropped.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.clone;
            CardView clone = ViewBindings.findChildViewById(rootView, id);
            if (clone == null) break missingId;
            id = R.id.home;
            CardView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) break missingId;
            id = R.id.loadingAd;
            ProgressBar loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) break missingId;
            id = R.id.native_ad;
            FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) break missingId;
            id = R.id.txtloading;
            TextView txtloading = ViewBindings.findChildViewById(rootView, id);
            if (txtloading == null) break missingId;
            return new ActivityMainScreenBinding((ConstraintLayout) rootView, back, clone, home, loadingAd, nativeAd, txtloading);
        }
        // For example, if back and clone are found but home is not, id is still R.id.home and the
        // message ends with its resource name in package:id/home form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
