package app.transfer;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;

import b5.TransportContext;
import bd.CloudSyncActivity;
import bd.ProgressHolder;
import bd.SyncTask;
import f.ToastHelper;
import h5.WorkInitializer;
import i5.SQLiteEventStore;
import j5.SynchronizationGuard;
import pd.Intrinsics;
import pd.ObjectRef;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ActivityResultHandler implements
                                                                                                ActivityResultCallback,
                                                                                                SynchronizationGuard.CriticalSection,
                                                                                                SQLiteEventStore.Function {
    /**
     * Selects the onActivityResult branch; apply and execute ignore it and cast target to their
     * own type.
     */
    public final int switching_field;
    public final Object target;

    public ActivityResultHandler(int switchingField, Object target) {
        this.switching_field = switchingField;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (this.switching_field) {
            case 0: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.target;
                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Cancelled results do nothing; an OK result without data is treated as a failed
                // scan.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String code = data.getStringExtra("code");
                        // A missing code extra throws here rather than starting a session with no
                        // code.
                        Intrinsics.checkNotNull(code);
                        ObjectRef<ProgressBar> progressBar = new ObjectRef<>();
                        ObjectRef<TextView> statusText = new ObjectRef<>();
                        FileReceiverCallbacks callbacks = new FileReceiverCallbacks(statusText, progressBar, activity, code);
                        // Starting a receiver session: null sender callbacks mark this session as
                        // the receiving side.
                        activity.transferSession = new TransferSession(activity, null, callbacks);
                    } else {
                        String enableFor = activity.receiverEnableFor;
                        if (enableFor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("receiverEnableFor");
                            throw null;
                        }
                        activity.showEnableDialog(enableFor);
                        String message = activity.getString(R.string.scan_error);
                        Intrinsics.checkNotNullExpressionValue("getString(R.string.scan_error)", message);
                        ToastHelper.showToast(activity, message);
                    }
                }
                return;
            }
            default: {
                CloudSyncActivity activity = (CloudSyncActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Starts syncing only when permission was granted; otherwise the result is ignored
                // silently.
                if (activity.isPermissionGranted()) {
                    SyncTask task = activity.task;
                    if (task == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("task");
                        throw null;
                    }
                    ProgressHolder pb = activity.pb;
                    if (pb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    LinkedHashSet selectedItems = pb.selectedItems;
                    // Copies the selected items so the task receives a snapshot unaffected by
                    // later selection changes.
                    task.start(new ArrayList<>(selectedItems));
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) value;
        // Clears dropped-event records, then stamps the metrics upload time with the store's wall
        // clock; both run on the database passed in.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.wallClock.getTime()).execute();
        return null;
    }

    @Override
    public final Object execute() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        // Reschedules every active transport context with attempt number 1.
        for (TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }
}
