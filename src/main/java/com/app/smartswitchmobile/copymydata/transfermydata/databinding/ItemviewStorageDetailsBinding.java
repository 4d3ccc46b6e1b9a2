/*
 * Wraps one storage row: a ConstraintLayout root with a count text, a heading text and an icon. It
 * has only the three-argument inflate, so callers always pass a parent and the attach flag. Both
 * inflate and bind end in the public constructor, which callers may also call with views they
 * found themselves.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.smartswitchmobile.copymydata.transfermydata.R;

/**
 * View binding for R.layout.itemview_storage_details (a Home storage row).
 */
public final class ItemviewStorageDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView headingTv;

    @NonNull
    public final ImageView ivIcons;

    public ItemviewStorageDetailsBinding(@NonNull ConstraintLayout root, @NonNull TextView countTv, @NonNull TextView headingTv, @NonNull ImageView ivIcons) {
        this.rootView = root;
        this.countTv = countTv;
        this.headingTv = headingTv;
        this.ivIcons = ivIcons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewStorageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.itemview_storage_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemviewStorageDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is count_tv, heading_tv, iv_icons. A break keeps the id of the first
        // missing one for the exception message, and the root cast below needs a ConstraintLayout.
        missingId: {
            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) break missingId;
            id = R.id.heading_tv;
            TextView headingTv = ViewBindings.findChildViewById(rootView, id);
            if (headingTv == null) break missingId;
            id = R.id.iv_icons;
            ImageView ivIcons = ViewBindings.findChildViewById(rootView, id);
            if (ivIcons == null) break missingId;
            return new ItemviewStorageDetailsBinding((ConstraintLayout) rootView, countTv, headingTv, ivIcons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
