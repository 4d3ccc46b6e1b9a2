/*
 * Click handler that marks the audios category as selected. It unchecks the images, videos, files
 * and APK radios, checks the audios radio, sets the activity's selectedType to "audios" and shows
 * the selected-files label with the audio count in parentheses.
 */
package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.ActivityDevicesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.media2.AudioCache;

// Handles selection of audios type
public final class AudiosClickListener implements View.OnClickListener {

    public final ActivityDevicesBinding binding;
    public final DevicesFoldersActivity activity;

    public AudiosClickListener(ActivityDevicesBinding binding, DevicesFoldersActivity activity) {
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
        activityDevices4Binding.filesRadio.setChecked(false);
        activityDevices4Binding.audiosRadio.setChecked(true);
        activityDevices4Binding.apkRadio.setChecked(false);
        devicesActivity.selectedType = "audios";
        // AudioCache.count is read at click time. A count of 5 gives the selected_files string
        // followed by " (5)".
        activityDevices4Binding.selectedCountText.setText(devicesActivity.getString(R.string.selected_files) + " (" + AudioCache.count + ")");
    }

}
