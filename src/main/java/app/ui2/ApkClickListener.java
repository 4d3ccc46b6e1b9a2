/*
 * Click handler that marks the APK category as selected. It unchecks the other four category
 * radios, checks the APK radio, sets the activity's selectedType to "apk" and updates the
 * selected-files label with DeviceApplications.appCount.
 */
package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.ActivityDevicesBinding;
import app.media2.DeviceApplications;

// Handles APK pagetype selection
public final class ApkClickListener implements View.OnClickListener {

    public final ActivityDevicesBinding binding;
    public final DevicesFoldersActivity activity;

    public ApkClickListener(ActivityDevicesBinding binding, DevicesFoldersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        binding.imagesRadio.setChecked(false);
        binding.videosRadio.setChecked(false);
        binding.filesRadio.setChecked(false);
        binding.audiosRadio.setChecked(false);
        binding.apkRadio.setChecked(true);
        activity.selectedType = "apk";
        // The count is read at click time. With appCount 12, the label reads the selected_files
        // string followed by " (12)".
        binding.selectedCountText.setText(activity.getString(R.string.selected_files) + " (" + DeviceApplications.appCount + ")");
    }

}
