/*
 * Click listener for two receiver-side buttons, with action choosing the branch. Action 0
 * dismisses and then cancels GarnonoActivity's error dialog. Any other action launches the
 * code-scanning screen from DeviceGarnonoActivity and then dismisses its receiver dialog. owner is
 * cast to the branch's type, so a wrong pairing throws ClassCastException.
 */
package app.transfer.wifi;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.garnono.ScanningCodeActivity;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for receiver-side scan/dismiss actions.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public ScanClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                GarnonoActivity activity = (GarnonoActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // errorDialog is read and null-checked both before dismiss and before cancel. An
                // unset field raises Kotlin's uninitialized-property error.
                Dialog dialog = activity.errorDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                dialog = activity.errorDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.cancel();
                break;
            }
            default: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The scan result goes to whatever callback was registered with resultLauncher.
                // The launch happens before the receiver dialog is checked, so the scan screen
                // still starts even when receiverDialog is unset and the error below is thrown.
                Intent scanIntent = new Intent(activity, ScanningCodeActivity.class);
                activity.resultLauncher.launch(scanIntent);
                Dialog dialog = activity.receiverDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("receiverDialog");
                    throw null;
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
