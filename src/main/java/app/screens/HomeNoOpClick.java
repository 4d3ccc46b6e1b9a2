/*
 * Click callback for a HomeActivity drawer item that only closes the navigation drawer and returns
 * Unit.
 */
package app.screens;

import android.view.View;

import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeNoOpClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view1) {
        // A null clicked view throws here, before the drawer is closed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view1, "it");
        activity.getBinding().drawerLayout.close();
        return Unit.INSTANCE;
    }

    public HomeNoOpClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
