/*
 * Gives typed access to the nine views of the network layout, rooted in a LinearLayout. A caller
 * obtains it through inflate, which inflates the layout and passes the tree to bind, or through
 * bind directly on a tree it already holds. bind looks up each child by ID in alphabetical field
 * order and returns a binding only when all nine are present. A missing view stops the lookups at
 * once and surfaces as a NullPointerException naming that ID. The constructor is private, so every
 * instance has passed those checks.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.activity_network (NetworkActivity). */
public final class ActivityNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final CardView bottomlayouts;

    @NonNull
    public final TextView encrption;

    @NonNull
    public final TextView ipaddress;

    @NonNull
    public final ProgressBar loadingAd;

    @NonNull
    public final FrameLayout nativeAd;

    @NonNull
    public final TextView networkName;

    @NonNull
    public final TextView networkType;

    @NonNull
    public final TextView txtloading;

    /**
     * Private, so bind is the only place instances are created, and each field is guaranteed to
     * refer to a view that was found.
     */
    private ActivityNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull CardView bottomlayouts, @NonNull TextView encrption, @NonNull TextView ipaddress, @NonNull ProgressBar loadingAd, @NonNull FrameLayout nativeAd, @NonNull TextView networkName, @NonNull TextView networkType, @NonNull TextView txtloading) {
        this.rootView = rootView;
        this.back = back;
        this.bottomlayouts = bottomlayouts;
        this.encrption = encrption;
        this.ipaddress = ipaddress;
        this.loadingAd = loadingAd;
        this.nativeAd = nativeAd;
        this.networkName = networkName;
        this.networkType = networkType;
        this.txtloading = txtloading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView lets the parent supply
        // layout params while the attach stays under this method's control; bind runs after the
        // attach.
        View root = inflater.inflate(R.layout.activity_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetworkBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit: any failed lookup jumps past the return, with
        // id already set to the ID being searched.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the views below the root and returns null when none has
            // this ID; a found view of a different class fails the assignment with
            // ClassCastException.
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.bottomlayouts;
            CardView bottomlayouts = ViewBindings.findChildViewById(rootView, id);
            if (bottomlayouts == null) break missingId;
            id = R.id.encrption;
            TextView encrption = ViewBindings.findChildViewById(rootView, id);
            if (encrption == null) break missingId;
            id = R.id.ipaddress;
            TextView ipaddress = ViewBindings.findChildViewById(rootView, id);
            if (ipaddress == null) break missingId;
            id = R.id.loadingAd;
            ProgressBar loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) break missingId;
            // The layout ID native_ad maps to the camel-case field nativeAd, so the resource name
            // and the field name differ.
            id = R.id.native_ad;
            FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) break missingId;
            id = R.id.networkName;
            TextView networkName = ViewBindings.findChildViewById(rootView, id);
            if (networkName == null) break missingId;
            id = R.id.networkType;
            TextView networkType = ViewBindings.findChildViewById(rootView, id);
            if (networkType == null) break missingId;
            id = R.id.txtloading;
            TextView txtloading = ViewBindings.findChildViewById(rootView, id);
            if (txtloading == null) break missingId;
            // The root must be a LinearLayout or this cast throws ClassCastException even after
            // every child was found.
            return new ActivityNetworkBinding((LinearLayout) rootView, back, bottomlayouts, encrption, ipaddress, loadingAd, nativeAd, networkName, networkType, txtloading);
        }
        // For example, if all views up to networkName are found but networkType is not, the
        // message names the networkType resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
