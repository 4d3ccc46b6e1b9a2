/*
 * Runs one of three click actions, chosen by kind, against a target whose type depends on that
 * kind: a clone-screen dialog button that opens location settings, a history-screen back action,
 * and a plain dialog-dismiss button. The target is cast without a check, so a target of the wrong
 * type for its kind fails with ClassCastException only when the view is clicked.
 */
package app.transfer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a DeviceGarnonoActivity, kind 1 a GarnonoHistoryActivity, and any other
        // value a Dialog.
        switch (this.kind) {
            case 0: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity's dialog is a late-initialised property; if it was never set, this
                // check throws before anything is dismissed or started.
                Dialog dialog = activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                dialog = activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.cancel();
                // The location settings screen is started only after the dialog is dismissed and
                // cancelled, so the dialog is already closed when the user comes back.
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
            case 1: {
                GarnonoHistoryActivity activity = (GarnonoHistoryActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Leaving is blocked while the loading view is visible; the user only gets a
                // toast.
                if (activity.getBinding().loadingView.getVisibility() == View.GONE) {
                    activity.finish();
                } else {
                    ToastHelper.showMessage(activity, "wait");
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
        }
    }
}
