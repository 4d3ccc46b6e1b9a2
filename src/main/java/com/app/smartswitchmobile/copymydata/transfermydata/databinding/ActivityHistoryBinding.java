/*
 * Binds the History screen. bind finds six required children by id and either builds the binding
 * or throws naming the first missing id. inflate only creates the layout and defers to bind for
 * every check.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.activity_history (History screen: Sent / Received tabs). */
public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView sentTab;

    @NonNull
    public final TextView receiveTab;

    @NonNull
    public final RecyclerView filesTypesRv;

    @NonNull
    public final TextView tvNoData;

    /**
     * Typed as a plain View, so any widget kind may sit at loading_view; only View-level calls
     * such as visibility are available without a cast.
     */
    @NonNull
    public final View loadingView;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null.
     */
    private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView sentTab, @NonNull TextView receiveTab, @NonNull RecyclerView filesTypesRv,
            @NonNull TextView tvNoData, @NonNull View loadingView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.sentTab = sentTab;
        this.receiveTab = receiveTab;
        this.filesTypesRv = filesTypesRv;
        this.tvNoData = tvNoData;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own LinearLayout;
        // attaching happens separately below when asked.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Set before the labelled block, so the first lookup needs no assignment inside it. Every
        // later lookup assigns id first, so a break leaves the failing id in place.
        int id = R.id.back_btn;
        missingId: {
            // Searches beneath the root only, so back_btn must be a descendant of the root
            // LinearLayout.
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) break missingId;
            id = R.id.sent_tab;
            TextView sentTab = ViewBindings.findChildViewById(rootView, id);
            if (sentTab == null) break missingId;
            id = R.id.receive_tab;
            TextView receiveTab = ViewBindings.findChildViewById(rootView, id);
            if (receiveTab == null) break missingId;
            id = R.id.files_types_rv;
            RecyclerView filesTypesRv = ViewBindings.findChildViewById(rootView, id);
            if (filesTypesRv == null) break missingId;
            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) break missingId;
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;
            // Reached only when all six lookups succeed; the cast requires the layout root to be a
            // LinearLayout.
            return new ActivityHistoryBinding((LinearLayout) rootView, backBtn, sentTab, receiveTab,
                    filesTypesRv, tvNoData, loadingView);
        }
        // Example: if tv_no_data is absent, id still holds R.id.tv_no_data after the break, so the
        // message names that resource and loading_view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
