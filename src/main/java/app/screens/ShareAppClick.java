/*
 * Drawer click callback that closes HomeActivity's drawer and opens the system share chooser with
 * a plain-text message containing a link to this app's store page.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareAppClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        HomeActivity hostActivity = this.activity;
        hostActivity.getBinding().drawerLayout.close();
        Context context = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT",
                    "Check out this cool app: https://play.google.com/store/apps/details?id=" + context.getPackageName());
            intent.setType("text/plain");
            // A null chooser title lets the system use its default. Any exception from starting
            // the chooser is caught and only logged, so a failed start does not propagate out of
            // invoke.
            context.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            Log.e("TAG", String.valueOf(e.getMessage()));
        }
        return Unit.INSTANCE;
    }

    public ShareAppClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
