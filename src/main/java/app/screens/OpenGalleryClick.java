/*
 * Drawer click callback that closes HomeActivity's drawer, launches a HomeDrawerFlow coroutine on
 * the IO dispatcher and starts AppGalleryActivity.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import kotlinx.coroutines.*;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;

public final class OpenGalleryClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        activity.getBinding().drawerLayout.close();
        // The coroutine runs in a new scope on the IO dispatcher, and invoke does not wait for it.
        // AppGalleryActivity is started right after the launch, possibly before HomeDrawerFlow has
        // finished.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeDrawerFlow(this.activity, null));
        this.activity.startActivity(new Intent(this.activity, AppGalleryActivity.class));
        return Unit.INSTANCE;
    }

    public OpenGalleryClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
