package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.itemview_files_types (one category tab of the Store screen).
 * app.media.CategoryAdapter looks the views up itself and builds this with the constructor.
 */
public final class ItemFilesTypesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ImageView icon;

    /** Which layout this binding wraps; this class has only the one, so it is always 0. */
    public final int type;

    /**
     * Nothing is looked up or checked here: the caller passes the views it found in the layout,
     * and a null shows up only when the field is used.
     */
    public ItemFilesTypesBinding(@NonNull LinearLayout root, @NonNull TextView heading,
            @NonNull ImageView icon) {
        this.root = root;
        this.heading = heading;
        this.icon = icon;
        this.type = 0;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
