package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.core.Unit;
import app.functions.Function1;
import app.jvm.Intrinsics;
import app.jvm.LambdaBase;

/**
 * Click handler that calls b(3) on the open snackbar. It does nothing when the field is null.
 */
public final class SnackbarDismissHandler extends LambdaBase implements Function1 {

    public final AppGalleryActivity activity;

    public SnackbarDismissHandler(AppGalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Throws on a null view before the snackbar is touched.
        Intrinsics.checkParameter("it", view);
        BaseTransientBottomBar bar = activity.snackbar;
        if (bar != null) {
            bar.b(3);
        }
        return Unit.INSTANCE;
    }
}
