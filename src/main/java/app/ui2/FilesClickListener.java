/*
 * Click handler that marks the files category as selected. It unchecks the images, videos, audios
 * and APK radios, checks the files radio, sets the activity's selectedType to "files" and shows
 * the selected-files label with the file count in parentheses.
 */
package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.ActivityDevicesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.media2.DeviceFiles;

// Handles files type selection button
public final class FilesClickListener implements View.OnClickListener {

    public final ActivityDevicesBinding binding;
    public final DevicesFoldersActivity activity;

    public FilesClickListener(ActivityDevicesBinding binding, DevicesFoldersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityDevicesBinding activityDevices4Binding = binding;
        DevicesFoldersActivity devicesActivity = activity;
        // These Kotlin null checks throw if either captured reference is null, before any radio is
        // changed.
        Intrinsics.checkNotNullParameter(activityDevices4Binding, "$this_apply");
        Intrinsics.checkNotNullParameter(devicesActivity, "this$0");
        activityDevices4Binding.imagesRadio.setChecked(false);
        activityDevices4Binding.videosRadio.setChecked(false);
        activityDevices4Binding.filesRadio.setChecked(true);
        activityDevices4Binding.audiosRadio.setChecked(false);
        activityDevices4Binding.apkRadio.setChecked(false);
        devicesActivity.selectedType = "files";
        // DeviceFiles.fileCount is read at click time. A count of 30 gives the selected_files
        // string followed by " (30)".
        activityDevices4Binding.selectedCountText.setText(devicesActivity.getString(R.string.selected_files) + " (" + DeviceFiles.fileCount + ")");
    }
}
