/*
 * Reads the gallery activity's snackbar field on each call, so it dismisses whichever snackbar is
 * stored there at that moment.
 */
package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that dismisses the open snackbar. It does nothing when the field is null.
 */
public final class SnackbarDismissHandler extends Lambda implements Function1 {

    public final AppGalleryActivity activity;

    public SnackbarDismissHandler(AppGalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws here, before the snackbar field is read.
        Intrinsics.checkNotNullParameter(view, "it");
        BaseTransientBottomBar bar = activity.snackbar;
        if (bar != null) {
            // The field is not set to null after the dismiss.
            bar.dismiss();
        }
        return Unit.INSTANCE;
    }
}
