/*
 * Binds the success layout, rooted in a ConstraintLayout, keeping six child views as fields. bind
 * also requires three more views, the guideline, the heading and the top banner, and throws if any
 * is missing, but stores none of them. The lookups run in alphabetical order, so a missing view is
 * reported by the first ID checked. The public constructor and public root field let callers build
 * or read the binding without going through bind.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.activity_success (SuccessActivity). */
public final class ActivitySuccessBinding implements ViewBinding {
    /**
     * Public, unlike the private roots of sibling bindings, so callers can read the root directly
     * as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView shareDoneTv;

    @NonNull
    public final TextView shareItGalleryTv;

    @NonNull
    public final TextView shareItHistoryTv;

    @NonNull
    public final TextView transferTypeMsgTv;

    @NonNull
    public final TextView transferTypeTv;

    @NonNull
    public final View view;

    /**
     * Public, so a binding can be built from views already in hand without bind's presence checks.
     */
    public ActivitySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareDoneTv,
            @NonNull TextView shareItGalleryTv, @NonNull TextView shareItHistoryTv,
            @NonNull TextView transferTypeMsgTv, @NonNull TextView transferTypeTv, @NonNull View view) {
        this.rootView = rootView;
        this.shareDoneTv = shareDoneTv;
        this.shareItGalleryTv = shareItGalleryTv;
        this.shareItHistoryTv = shareItHistoryTv;
        this.transferTypeMsgTv = transferTypeMsgTv;
        this.transferTypeTv = transferTypeTv;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent for layout params, then attaches by hand only if asked; bind
        // sees the same tree either way.
        View root = inflater.inflate(R.layout.activity_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuccessBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits on the first failed lookup with id naming that view.
        missingId: {
            // The guideline must exist for bind to succeed, but the reference is dropped once the
            // check passes.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) break missingId;
            // Required in the same way as the guideline and likewise not kept.
            id = R.id.heading_tv;
            TextView headingTv = ViewBindings.findChildViewById(rootView, id);
            if (headingTv == null) break missingId;
            id = R.id.shareDoneTv;
            TextView shareDoneTv = ViewBindings.findChildViewById(rootView, id);
            if (shareDoneTv == null) break missingId;
            id = R.id.shareItGalleryTv;
            TextView shareItGalleryTv = ViewBindings.findChildViewById(rootView, id);
            if (shareItGalleryTv == null) break missingId;
            id = R.id.shareItHistoryTv;
            TextView shareItHistoryTv = ViewBindings.findChildViewById(rootView, id);
            if (shareItHistoryTv == null) break missingId;
            // Required as a CardView but not kept; a view of another class under this ID fails
            // with ClassCastException here.
            id = R.id.top_banner;
            CardView topBanner = ViewBindings.findChildViewById(rootView, id);
            if (topBanner == null) break missingId;
            id = R.id.transfer_type_msg_tv;
            TextView transferTypeMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (transferTypeMsgTv == null) break missingId;
            id = R.id.transfer_type_tv;
            TextView transferTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (transferTypeTv == null) break missingId;
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break missingId;
            // Only six of the nine views found are passed on; the root must be a ConstraintLayout
            // or this cast throws.
            return new ActivitySuccessBinding((ConstraintLayout) rootView, shareDoneTv, shareItGalleryTv,
                    shareItHistoryTv, transferTypeMsgTv, transferTypeTv, view);
        }
        // For example, if the guideline and heading are found but shareDoneTv is not, the message
        // names shareDoneTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
