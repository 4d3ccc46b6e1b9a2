/*
 * Handles the result of the scan screen launched from DeviceGarnonoActivity. A successful result
 * with data builds a TransferSession from the scanned code and stores it on the activity; a
 * successful result without data reopens the connection-enable dialog and shows a scan error. Only
 * kind 0 has a branch, and any result code other than RESULT_OK is ignored.
 */
package app.transfer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;

import utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The clone screen's scan result (DeviceGarnonoActivity's resultLauncher).
 */
public final class ActivityResultHandler implements
                                                                                                ActivityResultCallback {
    /**
     * Selects the onActivityResult branch.
     */
    public final int kind;
    /**
     * Must be a DeviceGarnonoActivity for kind 0, since it is cast without a check.
     */
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (this.kind) {
            case 0: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.target;
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        // The code extra is required: a result that carries data but no code
                        // string throws here instead of building a session.
                        Intrinsics.checkNotNull(code);
                        // Both holders start empty and are passed to GarnonoCallbacks, which keeps
                        // the holders themselves, so anything stored in them later is seen through
                        // the same references.
                        ObjectRef<ProgressBar> progressBar = new ObjectRef<>();
                        ObjectRef<TextView> statusText = new ObjectRef<>();
                        GarnonoCallbacks callbacks = new GarnonoCallbacks(statusText, progressBar, activity, code);
                        // The new session replaces any session the activity held before.
                        activity.deviceFilesGarnono = new TransferSession(activity, null, callbacks);
                    } else {
                        // If no connection type was set, this throws with the property name
                        // receiverEnableFor before the dialog is shown or the toast appears.
                        String enableFor = activity.getConnectionType();
                        if (enableFor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverEnableFor");
                            throw null;
                        }
                        activity.showEnableDialog(enableFor);
                        String message = activity.getString(R.string.scan_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.scan_error)");
                        ToastHelper.showToast(activity, message);
                    }
                }
                return;
            }
        }
    }

}
