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
 * View binding for R.layout.itemview_storage_details (a Home storage row). The fields keep the
 * names FileStorageAdapter reads: q_2 the root, r count_tv, s heading_tv, t iv_icons.
 */
public final class ItemviewStorageDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout q_2;

    @NonNull
    public final TextView r;

    @NonNull
    public final TextView s;

    @NonNull
    public final ImageView t;

    public ItemviewStorageDetailsBinding(@NonNull ConstraintLayout root, @NonNull TextView countTv, @NonNull TextView headingTv, @NonNull ImageView ivIcons) {
        this.q_2 = root;
        this.r = countTv;
        this.s = headingTv;
        this.t = ivIcons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return q_2;
    }

    @NonNull
    public static ItemviewStorageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemview_storage_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemviewStorageDetailsBinding bind(@NonNull View rootView) {
        int id;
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
