/*
 * Carries the nine views of one history row, all handed in by the caller through the public
 * constructor. There is no inflate or bind here.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.itemview_history_main (one History row: initials, name, summary,
 * date, the expand / collapse icons and the row's file list). HistoryAdapter binds it.
 */
public final class ItemviewHistoryMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cnTv;

    @NonNull
    public final TextView comeleteCnTv;

    /**
     * A second LinearLayout besides rootView. getRoot returns rootView, never this one.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView detailTv;

    /**
     * ivClose and ivOpen are two separate image views. The binding holds both and leaves which one
     * is visible to the code that binds the row.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivOpen;

    /**
     * The nested list of the row; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView listRv;

    public ItemviewHistoryMainBinding(@NonNull LinearLayout rootView, @NonNull TextView cnTv,
            @NonNull TextView comeleteCnTv, @NonNull LinearLayout rootLayout, @NonNull TextView dateTv,
            @NonNull TextView detailTv, @NonNull ImageView ivClose, @NonNull ImageView ivOpen,
            @NonNull RecyclerView listRv) {
        this.rootView = rootView;
        this.cnTv = cnTv;
        this.comeleteCnTv = comeleteCnTv;
        this.rootLayout = rootLayout;
        this.dateTv = dateTv;
        this.detailTv = detailTv;
        this.ivClose = ivClose;
        this.ivOpen = ivOpen;
        this.listRv = listRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
