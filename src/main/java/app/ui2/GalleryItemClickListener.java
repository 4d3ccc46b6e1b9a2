package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.core.Unit;
import app.functions.Function1;
import app.gallery.GalleryLoader;
import app.jvm.Intrinsics;
import app.jvm.LambdaBase;

/**
 * Item click handler that opens the file, then calls b(3) on any open snackbar.
 */
public final class GalleryItemClickListener extends LambdaBase implements Function1 {

    public final AppGalleryActivity activity;
    public final GalleryLoader.GalleryFile item;

    public GalleryItemClickListener(AppGalleryActivity activity,
                                    GalleryLoader.GalleryFile fileData) {
        super(1);
        this.activity = activity;
        this.item = fileData;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Throws if the clicked view is null, before any file is opened.
        Intrinsics.checkParameter("it", view);
        AppGalleryActivity.openFile(activity, item.fileUri, item.fileExtension);
        BaseTransientBottomBar bar = activity.snackbar;
        if (bar != null) {
            // The snackbar field is left set here, unlike in the back-press path.
            bar.b(3);
        }
        return Unit.INSTANCE;
    }
}
