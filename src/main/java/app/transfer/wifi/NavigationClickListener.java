/*
 * Click listener for the error dialog, the receiver dialog and the navigation drawer, with action
 * choosing the branch. The branches close GarnonoActivity's error dialog and then open the
 * location source settings, dismiss DeviceGarnonoActivity's receiver dialog, or toggle
 * HomeActivity's drawer. owner is cast to the branch's type, so a mismatched pairing throws
 * ClassCastException on click.
 */
package app.transfer.wifi;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.startups.HomeActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation/drawer click listener dispatcher.
 * Handles dialog dismiss, location settings, and drawer toggle.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    /**
     * The argument order is owner first, then action, the same as DialogClickListener.
     */
    public NavigationClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                GarnonoActivity activity = (GarnonoActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.errorDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                dialog = activity.errorDialog;
                // errorDialog is read again before cancel. An unset field raises Kotlin's
                // uninitialized-property error, and the throw null after it is never reached.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.cancel();
                // The settings screen opens only after both dismiss and cancel, so the dialog is
                // already closed when the user comes back.
                Intent settingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                activity.startActivity(settingsIntent);
                break;
            }
            case 1: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.receiverDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("receiverDialog");
                    throw null;
                }
                dialog.dismiss();
                break;
            }
            default: {
                HomeActivity activity = (HomeActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View drawer = activity.getBinding().navView;
                boolean drawerOpen = false;
                // A null navView counts as a closed drawer, so drawerOpen stays false.
                if (drawer != null) {
                    drawerOpen = activity.getBinding().drawerLayout.isDrawerOpen(drawer);
                }

                DrawerLayout drawerLayout = activity.getBinding().drawerLayout;
                // A toggle: an open drawer is closed, and any other state opens it.
                if (drawerOpen) {
                    drawerLayout.closeDrawer(drawer);
                } else {
                    drawerLayout.openDrawer(drawer);
                }
                break;
            }
        }
    }
}
