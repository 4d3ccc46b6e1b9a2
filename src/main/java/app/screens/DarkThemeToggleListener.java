/*
 * Responds to the dark theme switch in the drawer. It closes the drawer, stores the choice as the
 * DARKTHEME boolean in the private SMARTSWITCH preferences, and sets the app-wide night mode to
 * match.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.bravovan.smartswitch.startups.HomeActivity;

/**
 * Saves the dark theme choice and applies the night mode.
 */
public final class DarkThemeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeActivity activity;

    public DarkThemeToggleListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HomeActivity homeActivity = this.activity;

        // The drawer closes before the night mode changes, because setDefaultNightMode can
        // recreate running activities.
        homeActivity.getBinding().drawerLayout.closeDrawers();
        if (isChecked) {
            SharedPreferences sharedPreferences = homeActivity.getSharedPreferences("SMARTSWITCH", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("DARKTHEME", true);
            // apply() writes in the background, so the stored value may be persisted after the
            // mode change takes effect.
            edit.apply();
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES);
            return;
        }

        // In the unchecked case the mode is set before saving. The order differs from the checked
        // branch, but both end with the same applied and stored state.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        SharedPreferences sharedPreferences2 = homeActivity.getSharedPreferences("SMARTSWITCH", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        edit2.putBoolean("DARKTHEME", false);
        edit2.apply();
    }
}
