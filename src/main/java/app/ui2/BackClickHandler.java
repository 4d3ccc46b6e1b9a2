/*
 * One-argument Kotlin function for view clicks. It calls the gallery activity's onBackPressed, so
 * the activity's own back handling runs instead of a direct finish.
 */
package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickHandler extends Lambda implements Function1 {

    public final AppGalleryActivity activity;

    public BackClickHandler(AppGalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws here, before the back handling runs.
        Intrinsics.checkNotNullParameter(view, "it");
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
