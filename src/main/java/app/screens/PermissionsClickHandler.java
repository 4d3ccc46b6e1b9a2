/*
 * One click listener class that serves two roles chosen by variant. Variant 0 dismisses a dialog
 * and asks PermissionsActivity for all-files access. Any other value runs a wrapped listener and
 * then dismisses a snackbar. target and extra are untyped and are cast per variant, so a caller
 * must pass objects that match the variant.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import com.bravovan.smartswitch.startups.PermissionsActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class PermissionsClickHandler implements View.OnClickListener {
    public final int variant;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    // Objects that do not match the variant fail at these casts with a
                    // ClassCastException.
                    Dialog dialog = (Dialog) this.target;
                    PermissionsActivity activity = (PermissionsActivity) this.extra;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    dialog.dismiss();
                    activity.requestAllFilesAccess();
                    return;
                }
            default:
                {
                    BaseTransientBottomBar snackbar = (Snackbar) this.target;
                    View.OnClickListener listener = (View.OnClickListener) this.extra;
                    // getClass() only forces a NullPointerException for a null snackbar before the
                    // wrapped listener runs.
                    snackbar.getClass();
                    // The user's action runs first, then the snackbar is dismissed.
                    listener.onClick(view);
                    snackbar.dismiss();
                    return;
                }
        }
    }

    public PermissionsClickHandler(Object target, int variant, Object extra) {
        this.variant = variant;
        this.target = target;
        this.extra = extra;
    }
}
