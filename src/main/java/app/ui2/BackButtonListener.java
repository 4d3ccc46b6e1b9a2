package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.core.Unit;
import app.functions.Function1;
import app.jvm.Intrinsics;
import app.jvm.LambdaBase;

/**
 * Click handler that only finishes the activity. Page index and snackbar are left untouched.
 */
public final class BackButtonListener extends LambdaBase implements Function1 {

    public final DevicesFoldersActivity activity;

    public BackButtonListener(DevicesFoldersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkParameter("it", view);
        activity.finish();
        return Unit.INSTANCE;
    }
}
