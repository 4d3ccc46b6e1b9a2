/*
 * Connects the home drawer to the action bar toggle and passes the open and close strings used as
 * accessibility descriptions. Both drawer callbacks only defer to the base class.
 */
package app.screens;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import com.bravovan.smartswitch.startups.HomeActivity;

public final class DrawerToggleListener extends ActionBarDrawerToggle {

    public DrawerToggleListener(HomeActivity homeActivity, DrawerLayout drawerLayout) {
        super(homeActivity, drawerLayout, R.string.home_drawer_open, R.string.home_drawer_close);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }
}
