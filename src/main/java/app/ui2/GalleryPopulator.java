/*
 * Runnable that copies GalleryLoader's shared list into the activity, then switches the screen
 * from its loading state to either the file list or the empty view.
 */
package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;

import app.gallery.GalleryLoader;

public final class GalleryPopulator implements Runnable {

    public final AppGalleryActivity activity;

    public GalleryPopulator(AppGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppGalleryActivity activity = this.activity;
        // The list is read now, after the loader (started with the screen) has filled it.
        activity.files = GalleryLoader.galleryFiles;
        // Hiding the loading view comes before the emptiness check, so it is hidden in both
        // outcomes.
        activity.getBinding().loadingView.setVisibility(View.GONE);
        if (!activity.files.isEmpty()) {
            activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
            // The adapter gets the list, a GalleryItemBinder and a FileOpenHandler. Opening a file
            // from the list goes through that handler.
            activity.getBinding().recyclerView.setAdapter(activity.new GalleryAdapter(activity.files, new GalleryItemBinder(activity), new FileOpenHandler(activity)));
        } else {
            activity.getBinding().emptyView.setVisibility(View.VISIBLE);
            // The recycler view is hidden explicitly, so only the empty view shows.
            activity.getBinding().recyclerView.setVisibility(View.GONE);
        }
    }
}
