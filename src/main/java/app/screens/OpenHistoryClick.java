/*
 * Drawer click callback that closes HomeActivity's drawer and then starts GarnonoHistoryActivity.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;
import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenHistoryClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // Closing the drawer first keeps it from still being open when the user returns to the
        // home screen.
        activity.getBinding().drawerLayout.close();
        // The "from"="main" extra tells GarnonoHistoryActivity it was opened from the home
        // screen.
        Intent intent = new Intent(this.activity, GarnonoHistoryActivity.class).putExtra("from", "main");
        // This check throws only if the builder chain yields null, and then no activity is
        // started.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(this@HomeActivity\u2026in\"\n                    )");
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenHistoryClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
