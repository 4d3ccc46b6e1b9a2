/*
 * RecyclerView adapter for a fixed list of five storage categories: images, videos, audios, apps
 * and files, each shown with a name, icon and item count. The constructor builds the list from
 * static counts. onCreateViewHolder inflates the row layout and binds it by hand. onBindViewHolder
 * fills a row and attaches a FileItemClickHandler, which passes the category title and position to
 * the onItemClick callback given at construction. FileStorageItem is the value for one row, and
 * FileStorageViewHolder holds the row binding.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemviewStorageDetailsBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.AudioCache;
import app.media2.DeviceApplications;
import app.media2.DeviceFiles;
import app.media2.ImageCache;
import app.media2.VideoLibrary;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import java.util.ArrayList;

import utils.ToastHelper;

public final class FileStorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both getItemCount and onBindViewHolder read this list, so changes to it appear only after
     * the adapter is notified.
     */
    public ArrayList<FileStorageItem> items;
    /**
     * Receives the clicked row's title, such as "Videos", and its position.
     */
    public kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onItemClick;

    public FileStorageAdapter(kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onItemClick) {
        super();

        ArrayList<FileStorageItem> list = new ArrayList<>();
        this.items = list;

        this.onItemClick = onItemClick;
        // Counts are copied from the static fields here, so later changes to those fields do not
        // show until a new adapter is built. The titles passed here are the strings onItemClick
        // receives.
        list.add(new FileStorageItem(R.string.images, R.drawable.ic_images_all, ImageCache.count, "Images", "#349EFF"));
        this.items.add(new FileStorageItem(R.string.videos, R.drawable.ic_videos_all, VideoLibrary.videoCount, "Videos", "#8032FF"));
        this.items.add(new FileStorageItem(R.string.audios, R.drawable.ic_audios_all, AudioCache.count, "Audios", "#FF3030"));
        this.items.add(new FileStorageItem(R.string.apps, R.drawable.ic_apps_all, DeviceApplications.appCount, "Apps", "#16E750"));
        this.items.add(new FileStorageItem(R.string.files, R.drawable.ic_folder_all, DeviceFiles.fileCount, "Files", "#FFC700"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FileStorageViewHolder fileStorageViewHolder = (FileStorageViewHolder) holder;
        // The position must be inside items, or ArrayList.get throws IndexOutOfBoundsException.
        Object obj = this.items.get(i);
        FileStorageItem fileStorage = (FileStorageItem) obj;
        ItemviewStorageDetailsBinding binding = fileStorageViewHolder.binding;
        TextView textView = (TextView) binding.headingTv;
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.rootView;
        Context context = constraintLayout.getContext();
        int nameRes = fileStorage.stringRes;

        String name = context.getString(nameRes);

        textView.setText(name);
        ((ImageView) binding.ivIcons).setImageResource(fileStorage.drawableRes);
        ((TextView) binding.countTv).setText(String.valueOf(fileStorage.count));
        ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.rootView;

        // A new handler is made on each bind and captures the position at bind time, not a live
        // position.
        FileItemClickHandler fileItemClickHandler = new FileItemClickHandler(this, fileStorage, i);

        // Registers the handler on the whole row root through ToastHelper.
        ToastHelper.setClickListener(constraintLayout2, fileItemClickHandler);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_storage_details, viewGroup, false);
        // i2 tracks the ID being checked, so the exception below names the first missing view.
        int i2 = R.id.count_tv;

        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.count_tv);

        if (textView != null) {
            i2 = R.id.heading_tv;

            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.heading_tv);

            if (textView2 != null) {
                i2 = R.id.iv_icons;

                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_icons);

                if (imageView != null) {

                    // This cast requires the layout's root to be a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    ItemviewStorageDetailsBinding binding = new ItemviewStorageDetailsBinding(root, textView, textView2, imageView);

                    return new FileStorageViewHolder(binding);
                }
            }
        }
        // Reached when any of the three child views is absent. For example, if heading_tv is
        // missing, i2 holds R.id.heading_tv and the message names that resource.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        throw exception;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Immutable value for one row, with equality over all five fields.
     */
    public static final class FileStorageItem {
        public final int stringRes;

        public final int drawableRes;
        public final int count;
        public final String title;
        public final String viewBackground;

        public FileStorageItem(int stringRes, int drawableRes, int count, String title, String viewBackground) {
            this.stringRes = stringRes;
            this.drawableRes = drawableRes;
            this.count = count;
            this.title = title;
            this.viewBackground = viewBackground;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FileStorageItem)) {
                return false;
            }
            FileStorageItem other2 = (FileStorageItem) other;

            if (this.stringRes != other2.stringRes) {
                return false;
            }
            if (this.drawableRes != other2.drawableRes) {
                return false;
            }
            if (this.count != other2.count) {

                return false;
            }

            // areEqual handles null, so two null titles compare as equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, other2.title)) {

                return false;
            }

            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.viewBackground, other2.viewBackground)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the order stringRes, drawableRes, count, title, viewBackground,
            // multiplying by 31 between steps. title and viewBackground must be non-null here, or
            // hashCode throws.
            return this.viewBackground.hashCode() + (this.title.hashCode() + (Integer.hashCode(this.count) + (Integer.hashCode(this.drawableRes) + (Integer.hashCode(this.stringRes) * 31)) * 31) * 31) * 31;
        }

        @Override
        public final String toString() {
            int name = this.stringRes;

            int drawableId = this.drawableRes;
            int count = this.count;
            String string = this.title;
            String viewBg = this.viewBackground;
            // Produces text such as FileStorage(name=..., drawableId=..., count=5, title=Images,
            // viewBg=#349EFF). name and drawableId print as raw resource IDs.
            StringBuilder builder = new StringBuilder("FileStorage(name=").append(name).append(", drawableId=").append(drawableId).append(", count=");
            builder.append(count);
            builder.append(", title=");
            builder.append(string);
            builder.append(", viewBg=");
            return builder.append(viewBg).append(")").toString();
        }
    }

    public static final class FileStorageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's views so that onBindViewHolder can fill them without looking them up
         * again.
         */
        public ItemviewStorageDetailsBinding binding;

        public FileStorageViewHolder(ItemviewStorageDetailsBinding binding) {
            super((ConstraintLayout) binding.rootView);

            this.binding = binding;
        }
    }

}
