/*
 * Wraps one item_data cell: a FrameLayout root, three image views, a text view and a selection
 * image. Inflation goes through bind, which finds five child views in a fixed order and throws on
 * the first one missing. The private constructor then stores them and points two extra fields at
 * the selection view.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.item_data (one image/video/audio/app/file cell of the Store grid). */
public final class ItemDataBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dataIv;

    @NonNull
    public final ImageView dataIvApps;

    @NonNull
    public final ImageView dataIvDocs;

    @NonNull
    public final TextView dataTv;

    @NonNull
    public final ImageView selectUnselectIv;

    // The selection listeners and callbacks of app.media call the same radio view selectIcon
    // (the *SelectClickListener and *CloneCallback classes) and radio (ItemSelectCallback[2]).
    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final ImageView radio;

    /**
     * The constructor takes six views but fills eight fields, because selectIcon and radio are not
     * separate parameters.
     */
    private ItemDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView dataIv,
            @NonNull ImageView dataIvApps, @NonNull ImageView dataIvDocs, @NonNull TextView dataTv,
            @NonNull ImageView selectUnselectIv) {
        this.rootView = rootView;
        this.dataIv = dataIv;
        this.dataIvApps = dataIvApps;
        this.dataIvDocs = dataIvDocs;
        this.dataTv = dataTv;
        this.selectUnselectIv = selectUnselectIv;
        // selectIcon and radio hold the very same ImageView as selectUnselectIv. Setting an image,
        // tint or visibility through any one of the three fields therefore shows through all of
        // them.
        this.selectIcon = selectUnselectIv;
        this.radio = selectUnselectIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to make layout params. Adding to the parent happens
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run data_iv, data_iv_apps, data_iv_docs, data_tv, select_unselect_iv, each
        // setting id first. If data_iv_docs is absent, the block breaks with id equal to
        // R.id.data_iv_docs, later views are never searched, and the exception names that id.
        missingId: {
            id = R.id.data_iv;
            ImageView dataIv = ViewBindings.findChildViewById(rootView, id);
            if (dataIv == null) break missingId;
            id = R.id.data_iv_apps;
            ImageView dataIvApps = ViewBindings.findChildViewById(rootView, id);
            if (dataIvApps == null) break missingId;
            id = R.id.data_iv_docs;
            ImageView dataIvDocs = ViewBindings.findChildViewById(rootView, id);
            if (dataIvDocs == null) break missingId;
            id = R.id.data_tv;
            TextView dataTv = ViewBindings.findChildViewById(rootView, id);
            if (dataTv == null) break missingId;
            id = R.id.select_unselect_iv;
            ImageView selectUnselectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectUnselectIv == null) break missingId;
            // The root must itself be a FrameLayout, or this cast throws ClassCastException
            // instead of the missing-view exception.
            return new ItemDataBinding((FrameLayout) rootView, dataIv, dataIvApps, dataIvDocs,
                    dataTv, selectUnselectIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
