package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.ActivityDevicesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.media2.VideoLibrary;

/**
 * Kind 0 selects the videos type. (The permission-library dialog lambda once merged in here as the
 * other kind had no caller in the app and is left out.)
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * For kind 0 a binding and an activity. A mismatch throws ClassCastException.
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
                Intrinsics.checkNotNullParameter(activityDevices4Binding, "$this_apply");
                Intrinsics.checkNotNullParameter(devicesActivity, "this$0");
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
        }
    }
}
