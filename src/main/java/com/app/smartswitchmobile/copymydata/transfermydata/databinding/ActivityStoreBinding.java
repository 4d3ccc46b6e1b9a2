/*
 * Gives typed access to the store layout's twelve child views under a LinearLayout root, plus six
 * extra fields that point to the same views under other names. inflate builds the tree and passes
 * it to bind. bind looks up each child in alphabetical order and throws on the first one missing.
 * The private constructor copies the found views into the primary fields and then into the
 * aliases, so both names always share one object. No second lookup happens.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

/** View binding for R.layout.activity_store (the Store screen: pick the files to send). */
public final class ActivityStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backBtn;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final RecyclerView dataRv;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RecyclerView filesTypesRv;

    @NonNull
    public final RecyclerView foldersRv;

    @NonNull
    public final TextView headingTv;

    @NonNull
    public final TextView searchBtn;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * Typed only as View, so bind accepts any view class under the view ID.
     */
    @NonNull
    public final View view;

    // The Store screen's branches of the merged click classes (app.transfer.ClickDispatcher,
    // app.transfer.wifi.ClickActionListener) name some of the same views differently.
    @NonNull
    public final EditText searchLayout;

    /**
     * Alias of headingTv; both fields hold the same TextView.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Alias of backBtn.
     */
    @NonNull
    public final TextView backButton;

    /**
     * Alias of searchBtn.
     */
    @NonNull
    public final TextView searchButton;

    /**
     * Alias of closeBtn, as is closeButton below, so three fields refer to one TextView and a
     * listener set through any of them replaces one set through another.
     */
    @NonNull
    public final TextView clearButton;

    @NonNull
    public final TextView closeButton;

    /**
     * Takes only the twelve found views; the alias fields get no parameters of their own and are
     * filled from these.
     */
    private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
            @NonNull TextView btnSend, @NonNull TextView closeBtn, @NonNull RecyclerView dataRv,
            @NonNull EditText editText, @NonNull RecyclerView filesTypesRv,
            @NonNull RecyclerView foldersRv, @NonNull TextView headingTv,
            @NonNull TextView searchBtn, @NonNull TextView tvNoData,
            @NonNull TextView tvSelectedCount, @NonNull View view) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnSend = btnSend;
        this.closeBtn = closeBtn;
        this.dataRv = dataRv;
        this.editText = editText;
        this.filesTypesRv = filesTypesRv;
        this.foldersRv = foldersRv;
        this.headingTv = headingTv;
        this.searchBtn = searchBtn;
        this.tvNoData = tvNoData;
        this.tvSelectedCount = tvSelectedCount;
        this.view = view;
        // The aliases are set after the primary fields, and each one copies a reference, so there
        // is one view per ID however many names point to it.
        this.searchLayout = editText;
        this.titleText = headingTv;
        this.backButton = backBtn;
        this.searchButton = searchBtn;
        this.clearButton = closeBtn;
        this.closeButton = closeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only when attachToParent is true, and bind always runs on the tree
        // whether or not it was attached.
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical ID order, and id is updated before each one, so a break
        // leaves it naming the first missing view.
        missingId: {
            id = R.id.back_btn;
            TextView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) break missingId;
            id = R.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) break missingId;
            id = R.id.close_btn;
            TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) break missingId;
            id = R.id.data_rv;
            RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
            if (dataRv == null) break missingId;
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) break missingId;
            id = R.id.files_types_rv;
            RecyclerView filesTypesRv = ViewBindings.findChildViewById(rootView, id);
            if (filesTypesRv == null) break missingId;
            id = R.id.folders_rv;
            RecyclerView foldersRv = ViewBindings.findChildViewById(rootView, id);
            if (foldersRv == null) break missingId;
            id = R.id.heading_tv;
            TextView headingTv = ViewBindings.findChildViewById(rootView, id);
            if (headingTv == null) break missingId;
            id = R.id.search_btn;
            TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) break missingId;
            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) break missingId;
            id = R.id.tv_selected_count;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) break missingId;
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break missingId;
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityStoreBinding((LinearLayout) rootView, backBtn, btnSend, closeBtn,
                    dataRv, editText, filesTypesRv, foldersRv, headingTv, searchBtn, tvNoData,
                    tvSelectedCount, view);
        }
        // For example, if back_btn, btn_send and close_btn are found but data_rv is not, the
        // lookups stop there and the message names data_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
