package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.ActivityDevicesBinding;
import app.dialog.RequestDialog;
import app.jvm.Intrinsics;
import app.media2.VideoLibrary;
import app.request.ChainTask;

/**
 * One listener class for two jobs, picked by kind. Kind 0 selects the videos type; any other value
 * closes a dialog and continues a chain.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Field types depend on kind. For 0 they are a binding and an activity, otherwise a
     * RequestDialog and a ChainTask. A mismatch throws ClassCastException.
     */
    public final Object target;
    public final Object extra;
    public final int kind;

    public ViewClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityDevicesBinding activityDevices4Binding = (ActivityDevicesBinding) target;
                DevicesFoldersActivity devicesActivity = (DevicesFoldersActivity) extra;
                Intrinsics.checkParameter("$this_apply", activityDevices4Binding);
                Intrinsics.checkParameter("this$0", devicesActivity);
                // Sets all five radios so that only videos stays checked.
                activityDevices4Binding.imagesRadio.setChecked(false);
                activityDevices4Binding.videosRadio.setChecked(true);
                activityDevices4Binding.filesRadio.setChecked(false);
                activityDevices4Binding.audiosRadio.setChecked(false);
                activityDevices4Binding.apkRadio.setChecked(false);
                devicesActivity.selectedType = "videos";
                activityDevices4Binding.selectedCountText.setText(devicesActivity.getString(R.string.selected_files) + " (" + VideoLibrary.videoCount + ")");
                return;
            }
            default: {
                Dialog dialog = (RequestDialog) target;
                ChainTask chainTask = (ChainTask) extra;
                Intrinsics.checkParameter("$dialog", dialog);
                Intrinsics.checkParameter("$chainTask", chainTask);
                // Dismisses the dialog before proceed() runs.
                dialog.dismiss();
                chainTask.proceed();
            }
        }
    }
}
