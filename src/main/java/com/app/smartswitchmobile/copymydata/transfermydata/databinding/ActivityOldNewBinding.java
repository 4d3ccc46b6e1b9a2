/*
 * Plain holder for the views of the old/new layout. It has no inflate or bind method, so whoever
 * constructs it must pass views taken from an inflated tree. All fields, the root included, are
 * public and final, so the references cannot change after construction.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.activity_old_new (OldNewActivity binds it itself). The ad card is also
 * reached as adContainer.
 */
public final class ActivityOldNewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final CardView bottomLayouts;
    public final TextView btnNewPhone;
    public final TextView btnOldPhone;
    public final ShapeableImageView iconIv;
    public final ProgressBar loadingAd;
    public final FrameLayout nativeAd;
    public final TextView txtloading;
    public final View view;
    public final CardView adContainer;

    /**
     * Stores the arguments as given, with no null or type checks; getRoot returns exactly the
     * rootView passed here.
     */
    public ActivityOldNewBinding(ConstraintLayout rootView, ImageView backBtn, CardView bottomLayouts,
            TextView btnNewPhone, TextView btnOldPhone, ShapeableImageView iconIv,
            ProgressBar loadingAd, FrameLayout nativeAd, TextView txtloading, View view) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomLayouts = bottomLayouts;
        this.btnNewPhone = btnNewPhone;
        this.btnOldPhone = btnOldPhone;
        this.iconIv = iconIv;
        this.loadingAd = loadingAd;
        this.nativeAd = nativeAd;
        this.txtloading = txtloading;
        this.view = view;
        // Same object as bottomLayouts rather than a copy, so visibility, children or listeners
        // set through either field show through the other.
        this.adContainer = bottomLayouts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
