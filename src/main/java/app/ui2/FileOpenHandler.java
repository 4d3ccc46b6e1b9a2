/*
 * One-argument Kotlin function that takes a GalleryLoader.GalleryFile and opens it with
 * AppGalleryActivity.openFile, using the file's Uri and MIME type and the activity it captured.
 */
package app.ui2;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.gallery.GalleryLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Opens the chosen gallery file
public final class FileOpenHandler extends Lambda implements Function1 {

    public final AppGalleryActivity activity;

    public FileOpenHandler(AppGalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GalleryLoader.GalleryFile openFile = (GalleryLoader.GalleryFile) obj;
        // The argument is cast first, so a value of another type throws ClassCastException. A null
        // argument then fails this check.
        Intrinsics.checkNotNullParameter(openFile, "openFile");
        AppGalleryActivity.openFile(activity, openFile.fileUri, openFile.mimeType);
        return Unit.INSTANCE;
    }
}
