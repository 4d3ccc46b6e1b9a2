/*
 * Keeps direct references to seven views of the gallery layout so callers reach them without
 * lookups. Unlike the other bindings here it has only a public constructor, with no inflate or
 * bind, so whoever builds it must find each view and pass it in.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.activity_app_gallery (the Gallery of received files), built by
 * AppGalleryActivity: back_btn, data_rv (recyclerView), progress_bar (loadingView),
 * tv_no_data (emptyView).
 */
public final class ActivityAppGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView emptyView;

    /**
     * view and view1 are plain Views with no more specific type; they are stored exactly as
     * passed.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    public ActivityAppGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingView,
            @NonNull TextView emptyView, @NonNull View view, @NonNull View view1) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.view = view;
        this.view1 = view1;
    }

    /**
     * Returns the ConstraintLayout handed to the constructor, the view to set as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
