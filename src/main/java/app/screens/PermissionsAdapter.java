/*
 * RecyclerView adapter that shows a fixed list of four PermissionItem rows, built in the
 * constructor. onCreateViewHolder inflates the row layout and binds its three child views into an
 * ItemPermissionBinding held by a PermissionViewHolder. onBindViewHolder copies the icon, heading
 * and description of the item at each position into those views. getItemCount reports the list
 * size, which sets how many rows RecyclerView requests.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemPermissionBinding;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import java.util.ArrayList;

public final class PermissionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is public and mutable. RecyclerView learns of direct changes to it only through a
     * notify call, so rows update only after one.
     */
    public ArrayList<PermissionItem> permissionsList;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only PermissionViewHolder instances.
        PermissionViewHolder viewHolder = (PermissionViewHolder) holder;
        Object item = permissionsList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "permissionsList[position]");
        PermissionItem permission = (PermissionItem) item;
        ItemPermissionBinding views = viewHolder.views;
        ((ImageView) views.icon).setImageResource(permission.iconRes);
        ((TextView) views.heading).setText(permission.heading);
        ((TextView) views.description).setText(permission.description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_all_permissions_details, parent, false);
        // missingId tracks the view currently being looked up, so the exception names the first
        // absent child in the order description, heading, icon.
        int missingId = R.id.description_tv;
        TextView descriptionTv = (TextView) ViewBindings.findChildViewById(itemView, R.id.description_tv);
        if (descriptionTv != null) {
            missingId = R.id.heading_tv;
            TextView headingTv = (TextView) ViewBindings.findChildViewById(itemView, R.id.heading_tv);
            if (headingTv != null) {
                missingId = R.id.icon_iv;
                ImageView iconIv = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icon_iv);
                if (iconIv != null) {
                    // The inflated root must be a RelativeLayout for this cast to succeed.
                    RelativeLayout root = (RelativeLayout) itemView;
                    ItemPermissionBinding binding = new ItemPermissionBinding(root, descriptionTv, headingTv, iconIv);
                    return new PermissionViewHolder(binding);
                }
            }
        }
        // Any missing child view ends in this NullPointerException naming its resource, rather
        // than in a binding with null views.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * The int argument is not read. The list always starts with the same four items in this order.
     */
    public PermissionsAdapter(int i) {
        super();
        permissionsList = new ArrayList<>();
        permissionsList.add(new PermissionItem(R.drawable.ic_permissions_a, "Current Location",
                "This permission is required to access all WIFI connections in surroundings"));
        permissionsList.add(new PermissionItem(R.drawable.ic_permissions_b, "Allow Files Access",
                "This permission is required to access all types of files from the device to be shared"));
        permissionsList.add(new PermissionItem(R.drawable.ic_permissions_c, "Read and Write Storage",
                "This permission is required to access read and write files in your phone under Transfer My Data - Phone Clone Folder"));
        permissionsList.add(new PermissionItem(R.drawable.ic_permissions_d, "Should be aware!",
                "We're not accessing any of your files, all the permissions are required by android to give you the App Functionality"));
    }

    @Override
    public final int getItemCount() {
        // This is four unless permissionsList is changed from outside.
        return permissionsList.size();
    }

    /**
     * Keeps the row's binding, so onBindViewHolder can set the views without searching the
     * hierarchy again.
     */
    public final class PermissionViewHolder extends RecyclerView.ViewHolder {
        public ItemPermissionBinding views;

        public PermissionViewHolder(ItemPermissionBinding views) {
            super((RelativeLayout) views.root);
            this.views = views;
        }
    }
}
