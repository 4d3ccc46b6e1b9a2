/*
 * Bundles one permission row's root layout, description text, heading text and icon as final
 * fields, so the row's views are reached directly without repeated lookups. getRoot returns the
 * same RelativeLayout passed in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.itemview_all_permissions_details; PermissionsAdapter looks the views up
 * and builds it.
 */
public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView heading;
    @NonNull
    public final ImageView icon;

    /**
     * Only stores the four views it is given and looks nothing up itself, so they must all come
     * from the same inflated row.
     */
    public ItemPermissionBinding(@NonNull RelativeLayout root, @NonNull TextView description,
            @NonNull TextView heading, @NonNull ImageView icon) {
        this.root = root;
        this.description = description;
        this.heading = heading;
        this.icon = icon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
