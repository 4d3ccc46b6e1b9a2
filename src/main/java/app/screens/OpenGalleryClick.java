package app.screens;

import android.content.Intent;
import android.view.View;

import background.CoroutineLauncher;

import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import wd.l0_2;

/**
 * Drawer click handler: closes the drawer, launches GalleryLaunchCoroutine and opens
 * AppGalleryActivity.
 */
public final class OpenGalleryClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        pd.i_2.f("it", (View) view);
        HomeActivity activity = this.activity;
        int pageIndex = HomeActivity.pageIndex;
        activity.getBinding().drawerLayout.close();
        // The coroutine is launched but not awaited, so the gallery activity starts whether or not
        // that work has finished.
        CoroutineLauncher.launch(l0_2.b, new GalleryLaunchCoroutine(this.activity, null));
        this.activity.startActivity(new Intent(this.activity, AppGalleryActivity.class));
        return Unit.INSTANCE;
    }

    public OpenGalleryClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
