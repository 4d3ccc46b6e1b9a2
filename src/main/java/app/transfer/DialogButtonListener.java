/*
 * Handles two dialog buttons chosen by kind. On the clone screen it closes the enable dialog and
 * sends the user to system settings so the chosen connection can be switched on; on the main
 * screen's exit sheet it closes the sheet and ends the app. The constructor takes kind between the
 * two targets, unlike the field order, so callers pass (first, kind, second).
 */
package app.transfer;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.second_uis.others.MainScreen;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;

    public final Object first;
    public final Object second;

    public DialogButtonListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects first to be a DeviceGarnonoActivity and second a String connection type;
        // any other kind expects a BottomSheetDialog and a MainScreen.
        switch (this.kind) {
            case 0: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.first;
                String enableFor = (String) this.second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(enableFor, "$enableFor");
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
                Intent intent;
                // Only the exact strings Direct and Hotspot open Wi-Fi settings; every other value
                // opens the tethering screen of the system settings app, reached by explicit
                // component name.
                if (Intrinsics.areEqual(enableFor, "Direct") || Intrinsics.areEqual(enableFor, "Hotspot")) {
                    intent = new Intent("android.settings.WIFI_SETTINGS");
                } else {
                    intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.TetherSettings"));
                }
                // setFlags replaces earlier flags; none were set on either intent, so NEW_TASK is
                // the only flag applied.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.first;
                MainScreen mainScreen = (MainScreen) this.second;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(mainScreen, "this$0");
                bottomSheetDialog.dismiss();
                // finishAffinity closes this task's activities first; System.exit then ends the
                // whole process, so the return below is never reached.
                mainScreen.finishAffinity();
                System.exit(0);
                return;
            }
        }
    }
}
