package app.ui2;

import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity;

import app.binding.TextPairBinding;
import app.coroutines.ContinuationInterceptor;
import app.coroutines.CoroutineContext;
import app.coroutines.EmptyContext;
import app.helpers.ToastHelper;
import app.jobs.Contexts;
import app.jobs.Dispatchers;
import app.jobs.LazyCoroutine;
import app.jobs.StandaloneCoroutine;
import app.jvm.Intrinsics;
import app.scheduling.MainDispatcher;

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
        Intrinsics.checkParameter("$this_apply", textPairBinding);
        Intrinsics.checkParameter("this$0", devicesActivity);
        // Hides the pressed button so this view cannot start the fetch again.
        view.setVisibility(View.GONE);
        textPairBinding.first.setText(devicesActivity.getString(R.string.cancel_processing));
        ToastHelper.show(devicesActivity, "Fetching and Processing all files");
        EmptyContext extraContext = null;
        TransferFolderCoroutine block = new TransferFolderCoroutine(devicesActivity, null);
        // Both defaults apply: no extra context and the default start mode
        if ((3 & 1) != 0) {
            extraContext = EmptyContext.INSTANCE;
        }
        // lazy stays 0, and startMode becomes 1 because 3 & 2 is 2. So the job starts eagerly and
        // is never a LazyCoroutine.
        int lazy = 0;
        int startMode;
        if ((3 & 2) != 0) {
            startMode = 1;
        } else {
            startMode = 0;
        }
        // Both parts are empty, so the merged context has no interceptor.
        CoroutineContext context = Contexts.merge(EmptyContext.INSTANCE, extraContext, true);
        MainDispatcher dispatcher = Dispatchers.DEFAULT;
        // Adds the default dispatcher only when the context has no interceptor of its own.
        if (context != dispatcher && context.get(ContinuationInterceptor.Key.INSTANCE) == null) {
            context = context.plus(dispatcher);
        }
        StandaloneCoroutine job;
        if ((startMode == 2 ? 1 : lazy) != 0) {
            job = new LazyCoroutine(context, block);
        } else {
            job = new StandaloneCoroutine(context, true);
        }
        job.start(startMode, job, block);
        // Stored as loadingHelper. Starting again replaces the reference to the earlier job.
        devicesActivity.loadingHelper = job;
    }

}
