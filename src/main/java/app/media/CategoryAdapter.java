/*
 * Shows five media categories as RecyclerView rows and highlights the row at selectedIndex with a
 * dark background and its selected icon. The constructor fills the list in a fixed order: images,
 * videos, audios, apps, files. Each bind attaches a CategoryClickListener, which reports the
 * category name through onSelected, moves selectedIndex and rebinds every row.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemFilesTypesBinding;
import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. A position here is the same index used by selectedIndex and by each
     * click listener.
     */
    public final ArrayList<CategoryItem> items;
    /**
     * Receives the tapped category's name, such as "Videos". It is stored without a null check and
     * is called without one, so it must be non-null by the first click.
     */
    public Function1<? super String, Unit> onSelected;
    /**
     * No row matches a value outside 0 to 4, such as -1, so such a value leaves every row
     * unhighlighted.
     */
    public int selectedIndex;
    public Context context;

    public CategoryAdapter(Context context, int selectedIndex, Function1<? super String, Unit> fn1) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.onSelected = fn1;
        this.items = new ArrayList<>();
        // Each entry gives the normal icon, the label string, the icon used when selected, and the
        // name passed to onSelected. The order of these adds fixes each category's position.
        this.items.add(new CategoryItem(R.drawable.ic_images_all, R.string.images, R.drawable.ic_images_all, "Images"));
        this.items.add(new CategoryItem(R.drawable.ic_videos_all, R.string.videos, R.drawable.ic_videos_all_selected, "Videos"));
        this.items.add(new CategoryItem(R.drawable.ic_audios_all, R.string.audios, R.drawable.ic_audios_all_selected, "Audios"));
        this.items.add(new CategoryItem(R.drawable.ic_apps_all, R.string.apps, R.drawable.ic_apps_all_selected, "Apps"));
        this.items.add(new CategoryItem(R.drawable.ic_folder_all, R.string.files, R.drawable.ic_folders_all_selected, "Files"));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ItemFilesTypesBinding binding;

        public CategoryViewHolder(ItemFilesTypesBinding itemFilesTypesBinding) {
            super(itemFilesTypesBinding.type == 0 ? itemFilesTypesBinding.root : itemFilesTypesBinding.root);
            this.binding = itemFilesTypesBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder) viewHolder;
        ItemFilesTypesBinding binding = vh.binding;
        // Both branches set the background and the icon together, so a recycled view that was
        // highlighted is fully reset when it is rebound at an unselected position.
        if (position == this.selectedIndex) {
            vh.binding.icon.setBackgroundResource(R.drawable.rounded_small_dark_blue);
            binding.icon.setImageResource(this.items.get(position).iconIdSelected);
        } else {
            vh.binding.icon.setBackgroundResource(R.drawable.rounded_small);
            binding.icon.setImageResource(this.items.get(position).iconId);
        }
        // The shown label is resolved from the string resource through the context, while a click
        // reports the fixed name field.
        binding.heading.setText(this.context.getString(this.items.get(position).nameId));
        View root;
        switch (binding.type) {
            case 0:
                root = binding.root;
                break;
            default:
                root = binding.root;
                break;
        }
        // A new listener is made on every bind and captures this position. Because each click
        // calls notifyDataSetChanged, every row is rebound and gets a fresh listener.
        root.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.itemview_files_types, viewGroup, false);
        // idx tracks the id being looked up, so the exception below names the first one missing.
        // For example, if heading_tv is found but iv_icons is not, idx has already become iv_icons
        // and the message names that resource.
        int idx = R.id.heading_tv;
        TextView headingTv = (TextView) ViewBindings.findChildViewById(inflate, R.id.heading_tv);
        if (headingTv != null) {
            idx = R.id.iv_icons;
            ImageView ivIcons = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icons);
            if (ivIcons != null) {
                // The inflated root must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new CategoryViewHolder(new ItemFilesTypesBinding((LinearLayout) inflate,
                        headingTv, ivIcons));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(idx)));
    }

    /**
     * Value type for one category row. equals and hashCode both use all four fields, so equal
     * items always hash alike.
     */
    public static final class CategoryItem {
        public final String name;
        public final int iconId;
        public final int nameId;
        public final int iconIdSelected;

        public CategoryItem(int iconId, int nameId, int iconIdSelected, String name) {
            this.name = name;
            this.iconId = iconId;
            this.nameId = nameId;
            this.iconIdSelected = iconIdSelected;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CategoryItem)) return false;

            CategoryItem otherItem = (CategoryItem) other;
            if (!Intrinsics.areEqual(this.name, otherItem.name)) return false;
            if (this.iconId != otherItem.iconId) return false;
            if (this.nameId != otherItem.nameId) return false;
            return this.iconIdSelected == otherItem.iconIdSelected;
        }

        /**
         * Computes ((name hash × 31 + iconId) × 31 + nameId) × 31 + iconIdSelected. For a name
         * hash of 0 and ids 1, 2 and 3, that is (31 + 2) × 31 + 3 = 1026. The name.hashCode() call
         * needs a non-null name.
         */
        public final int hashCode() {
            return Integer.hashCode(this.iconIdSelected) + ((Integer.hashCode(this.nameId) +
                    ((Integer.hashCode(this.iconId) + (this.name.hashCode() * 31)) * 31)) * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("StoreData(name=");
            sb.append(this.name);
            sb.append(", iconId=");
            sb.append(this.iconId);
            sb.append(", nameId=");
            sb.append(this.nameId);
            sb.append(", iconIdSelected=");
            sb.append(this.iconIdSelected);
            sb.append(')');
            return sb.toString();
        }
    }
}
