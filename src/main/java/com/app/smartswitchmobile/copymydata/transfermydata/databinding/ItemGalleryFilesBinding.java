/*
 * Holds the views of one gallery row, which the caller finds itself and passes to the public
 * constructor. There is no inflate or bind here, so nothing checks that the views exist or sit in
 * one row beyond the non-null annotations.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.itemview_gallery_files (one Gallery row: a heading, or a file with
 * its icon, name and option icon), built by AppGalleryActivity.GalleryAdapter.
 */
public final class ItemGalleryFilesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView fileIconTv;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final RelativeLayout fileRl;

    @NonNull
    public final TextView headingTv;

    @NonNull
    public final ImageView optionIv;

    /**
     * Every field is public and final, so callers read the views directly. getRoot returns the
     * LinearLayout passed first.
     */
    public ItemGalleryFilesBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileIconTv,
            @NonNull TextView fileNameTv, @NonNull RelativeLayout fileRl, @NonNull TextView headingTv,
            @NonNull ImageView optionIv) {
        this.rootView = rootView;
        this.fileIconTv = fileIconTv;
        this.fileNameTv = fileNameTv;
        this.fileRl = fileRl;
        this.headingTv = headingTv;
        this.optionIv = optionIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
