package app.screens;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravovan.smartswitch.startups.HomeActivity;

/**
 * Drawer toggle that snaps the indicator fully open or closed and announces the matching
 * description when enabled.
 */
public final class DrawerToggleListener extends g.b_2 {

    public DrawerToggleListener(HomeActivity homeActivity, DrawerLayout drawerLayout) {
        super(homeActivity, drawerLayout);
    }

    @Override
    public final void c(View drawerView) {
        // 1.0 is the fully open position, 0.0 below is fully closed.
        this.e(1.0f);
        if (this.d) {
            int descriptionRes = this.f;
            this.a.c(descriptionRes);
        }
    }

    @Override
    public final void d(View drawerView) {
        this.e(0.0f);
        if (this.d) {
            int descriptionRes = this.e;
            this.a.c(descriptionRes);
        }
    }
}
