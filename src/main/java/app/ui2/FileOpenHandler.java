package app.ui2;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;

import app.core.Unit;
import app.functions.Function1;
import app.gallery.GalleryLoader;
import app.jvm.Intrinsics;
import app.jvm.LambdaBase;

// Opens the chosen gallery file
public final class FileOpenHandler extends LambdaBase implements Function1 {

    public final AppGalleryActivity activity;

    public FileOpenHandler(AppGalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        GalleryLoader.GalleryFile openFile = (GalleryLoader.GalleryFile) obj;
        // Throws on a null item before openFile is reached.
        Intrinsics.checkParameter("openFile", openFile);
        // Passes both the Uri and the extension on to openFile.
        AppGalleryActivity.openFile(activity, openFile.fileUri, openFile.fileExtension);
        return Unit.INSTANCE;
    }
}
