/*
 * One-argument Kotlin function for view clicks. It finishes the captured DevicesFoldersActivity
 * and returns Unit.
 */
package app.ui2;

import android.view.View;

import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackButtonListener extends Lambda implements Function1 {

    public final DevicesFoldersActivity activity;

    public BackButtonListener(DevicesFoldersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws here, before the activity is finished.
        Intrinsics.checkNotNullParameter(view, "it");
        activity.finish();
        return Unit.INSTANCE;
    }
}
