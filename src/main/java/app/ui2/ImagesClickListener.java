package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.ActivityDevicesBinding;
import kotlin.jvm.internal.Intrinsics;
import app.media2.ImageCache;

// Handles selection of images type
public final class ImagesClickListener implements View.OnClickListener {

    public final ActivityDevicesBinding binding;
    public final DevicesFoldersActivity activity;

    public ImagesClickListener(ActivityDevicesBinding binding, DevicesFoldersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Every radio is set by hand, one checked and four cleared, so exactly one type stays
     * selected.
     */
    @Override
    public final void onClick(View view) {
        ActivityDevicesBinding activityDevices4Binding = binding;
        DevicesFoldersActivity devicesActivity = activity;
        Intrinsics.checkNotNullParameter(activityDevices4Binding, "$this_apply");
        // Both checks run before the first setChecked, so a null field leaves every radio as it
        // was.
        Intrinsics.checkNotNullParameter(devicesActivity, "this$0");
        activityDevices4Binding.imagesRadio.setChecked(true);
        activityDevices4Binding.videosRadio.setChecked(false);
        activityDevices4Binding.filesRadio.setChecked(false);
        activityDevices4Binding.audiosRadio.setChecked(false);
        activityDevices4Binding.apkRadio.setChecked(false);
        // This value must match the strings set by the sibling listeners: "images", "videos",
        // "files", "audios", "apk".
        devicesActivity.selectedType = "images";
        // Reads the static count at click time. It does not update if the count changes later.
        activityDevices4Binding.selectedCountText.setText(devicesActivity.getString(R.string.selected_files) + " (" + ImageCache.count + ")");
    }
}
