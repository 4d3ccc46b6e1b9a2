/*
 * Drawer click callback in HomeActivity that closes the drawer and then starts BuyAppActivity.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.subsription.BuyAppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenBuyAppClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        activity.getBinding().drawerLayout.close();
        // The drawer is closed first, so HomeActivity shows its content rather than the open
        // drawer when the user comes back. The intent carries the extra "from" set to "main".
        this.activity.startActivity(new Intent(this.activity, BuyAppActivity.class).putExtra("from", "main"));
        return Unit.INSTANCE;
    }

    public OpenBuyAppClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
