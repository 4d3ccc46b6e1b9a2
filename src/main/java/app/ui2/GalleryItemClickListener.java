/*
 * Each instance is bound to one gallery file when it is constructed, so every item view needs its
 * own listener. The clicked view is only checked for null.
 */
package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.gallery.GalleryLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Item click handler that opens the file, then dismisses any open snackbar.
 */
public final class GalleryItemClickListener extends Lambda implements Function1 {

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
        // A null view throws here, so neither the open nor the dismiss happens.
        Intrinsics.checkNotNullParameter(view, "it");
        AppGalleryActivity.openFile(activity, item.fileUri, item.mimeType);
        // The snackbar field is read after the file is opened. A null field skips the dismiss, and
        // the field is left as it was.
        BaseTransientBottomBar bar = activity.snackbar;
        if (bar != null) {
            bar.dismiss();
        }
        return Unit.INSTANCE;
    }
}
