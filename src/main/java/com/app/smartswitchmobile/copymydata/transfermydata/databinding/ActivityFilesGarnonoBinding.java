/*
 * Binds the same-Wi-Fi transfer layout. inflate builds the views from XML, and bind looks up
 * fourteen required children in a fixed order, then either constructs the binding or throws for
 * the first missing id. The connecting, waiting and progress blocks are separate layouts that the
 * transfer code shows and hides in turn. The ad area, native ad frame and loading views sit
 * alongside them and are required just the same.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.smartswitchmobile.copymydata.transfermydata.R;

/**
 * View binding for R.layout.activity_files_garnono (GarnonoActivity, the same-Wi-Fi transfer).
 * The transfer code names the progress block both progressLayout (receiver) and sendingLayout
 * (sender); both fields hold that one view.
 */
public final class ActivityFilesGarnonoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final LinearLayout connectingLayout;

    @NonNull
    public final Button connectBtn;

    @NonNull
    public final LinearLayout waitingLayout;

    @NonNull
    public final Button receiveBtn;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Has no id or constructor parameter of its own. A change made through it, such as visibility,
     * shows on progressLayout too, and the reverse.
     */
    @NonNull
    public final LinearLayout sendingLayout;

    @NonNull
    public final LinearLayout progressGroup;

    /**
     * Bound from the id progressBar, while the text beside it comes from pb_text. Field names
     * differ from the ids here, so search the layout by id, not by field name.
     */
    @NonNull
    public final ProgressBar progressBarView;

    @NonNull
    public final TextView progressTextView;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final FrameLayout nativeAd;

    @NonNull
    public final ProgressBar loadingAd;

    @NonNull
    public final TextView txtloading;

    /**
     * Takes fifteen views but sets sixteen fields, because sendingLayout is filled from the
     * progressLayout argument.
     */
    private ActivityFilesGarnonoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView titleTv, @NonNull LinearLayout connectingLayout, @NonNull Button connectBtn,
            @NonNull LinearLayout waitingLayout, @NonNull Button receiveBtn, @NonNull LinearLayout progressLayout,
            @NonNull LinearLayout progressGroup, @NonNull ProgressBar progressBarView,
            @NonNull TextView progressTextView, @NonNull LinearLayout adLayout, @NonNull FrameLayout nativeAd,
            @NonNull ProgressBar loadingAd, @NonNull TextView txtloading) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.titleTv = titleTv;
        this.connectingLayout = connectingLayout;
        this.connectBtn = connectBtn;
        this.waitingLayout = waitingLayout;
        this.receiveBtn = receiveBtn;
        this.progressLayout = progressLayout;
        this.sendingLayout = progressLayout;
        this.progressGroup = progressGroup;
        this.progressBarView = progressBarView;
        this.progressTextView = progressTextView;
        this.adLayout = adLayout;
        this.nativeAd = nativeAd;
        this.loadingAd = loadingAd;
        this.txtloading = txtloading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout, the view to set as the activity's content.
        return rootView;
    }

    @NonNull
    public static ActivityFilesGarnonoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root's XML layout_ attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilesGarnonoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself; when attaching
        // is wanted, it happens on the next lines after inflation.
        View root = inflater.inflate(R.layout.activity_files_garnono, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilesGarnonoBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it holds the id that failed.
        int id;
        // Each failed lookup breaks out to the throw. For example, a missing native_ad stops the
        // walk at the twelfth lookup, and the NullPointerException names native_ad.
        missingId: {
            id = R.id.back_btn;
            // Children are searched beneath the root, so the root view's own id never satisfies a
            // lookup.
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) break missingId;
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            id = R.id.connecting_layout;
            LinearLayout connectingLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectingLayout == null) break missingId;
            id = R.id.connect_btn;
            Button connectBtn = ViewBindings.findChildViewById(rootView, id);
            if (connectBtn == null) break missingId;
            id = R.id.waiting_layout;
            LinearLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingLayout == null) break missingId;
            id = R.id.receive_btn;
            Button receiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (receiveBtn == null) break missingId;
            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) break missingId;
            id = R.id.progress_group;
            LinearLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) break missingId;
            id = R.id.pb_text;
            TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) break missingId;
            id = R.id.ad_layout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) break missingId;
            id = R.id.native_ad;
            FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) break missingId;
            id = R.id.loadingAd;
            ProgressBar loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) break missingId;
            id = R.id.txtloading;
            TextView txtloading = ViewBindings.findChildViewById(rootView, id);
            if (txtloading == null) break missingId;
            // Reached only after all fourteen lookups succeed; the cast requires the layout root
            // to be a LinearLayout.
            return new ActivityFilesGarnonoBinding((LinearLayout) rootView, backBtn, titleTv, connectingLayout,
                    connectBtn, waitingLayout, receiveBtn, progressLayout, progressGroup, progressBarView,
                    progressTextView, adLayout, nativeAd, loadingAd, txtloading);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time, so a layout missing any of these ids breaks when the screen is
        // created, not later on first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
