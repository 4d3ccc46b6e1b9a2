package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;

import app.core.Unit;
import app.functions.Function1;
import app.jvm.Intrinsics;
import app.jvm.LambdaBase;

/**
 * Routes a click through the activity's back-press dispatch, so any registered
 * OnBackPressedCallback runs.
 */
public final class BackClickHandler extends LambdaBase implements Function1 {

    public final AppGalleryActivity activity;

    public BackClickHandler(AppGalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkParameter("it", view);
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
