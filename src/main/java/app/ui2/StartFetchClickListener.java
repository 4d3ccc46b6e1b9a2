package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.TextPairBinding;
import app.core.TransferDataUtils;
import utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

// Starts fetching and processing all files in a standalone coroutine
public final class StartFetchClickListener implements View.OnClickListener {

    public final TextPairBinding binding;
    public final DevicesFoldersActivity activity;

    public StartFetchClickListener(TextPairBinding binding, DevicesFoldersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextPairBinding textPairBinding = binding;
        DevicesFoldersActivity devicesActivity = activity;
        Intrinsics.checkNotNullParameter(textPairBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(devicesActivity, "this$0");
        // Hides the pressed button so this view cannot start the fetch again.
        view.setVisibility(View.GONE);
        textPairBinding.noBtn.setText(devicesActivity.getString(R.string.cancel_processing));
        ToastHelper.showToast(devicesActivity, "Fetching and Processing all files");
        // The earlier selection is dropped only now that the user has confirmed.
        TransferDataUtils.clearAll();
        TransferFolderCoroutine block = new TransferFolderCoroutine(devicesActivity, null);
        // Launched with no scope of its own, on the default dispatcher, starting at once.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, block);
        // Stored as loadingHelper. Starting again replaces the reference to the earlier job.
        devicesActivity.loadingHelper = job;
    }

}
