package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.ActivityDevicesBinding;
import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * DevicesFoldersActivity's radio group: checking a category's radio selects that category as
 * tapping its card does. target is the activity, binding the screen's binding. (The data-transport
 * task once merged in here had no caller in the app and is left out.)
 */
public final class SelectionChangeListener implements RadioGroupPlus.c_2 {

    public final Object target;
    public final Object binding;

    public SelectionChangeListener(Object target, Object binding) {
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        DevicesFoldersActivity activity = (DevicesFoldersActivity) target;
        ActivityDevicesBinding binding = (ActivityDevicesBinding) this.binding;
        View.OnClickListener category;
        if (checkedId == R.id.rb_images) {
            category = new ImagesClickListener(binding, activity);
        } else if (checkedId == R.id.rb_videos) {
            category = new ViewClickListener(binding, 0, activity);
        } else if (checkedId == R.id.rb_audios) {
            category = new AudiosClickListener(binding, activity);
        } else if (checkedId == R.id.rb_files) {
            category = new FilesClickListener(binding, activity);
        } else if (checkedId == R.id.rb_apk) {
            category = new ApkClickListener(binding, activity);
        } else {
            return;
        }
        category.onClick(group);
    }
}
