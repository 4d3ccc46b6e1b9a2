package app.history;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.y_2;

import app.billing.BillingRepository;
import app.billing.ProductDetailsInsertJob;

import billingclient.BillingResult;
import billingclient.Purchase;
import billingclient.ResultListener;

import builders.CoroutineLauncher;

import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import context.CoroutineContext;

import coroutines.CoroutineThreads;
import coroutines.Scopes;

import executors.AppExecutors;

import helpers.ToastHelper;

import holders.ResultHolder;

import inject.Deferred;
import inject.Provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import payloads.Payload;

import tasks.Continuation;
import tasks.Task;

import transfer.TransferAction;
import transfer.TransferActivity;

/**
 * One class serves several callback interfaces. Each interface casts owner to its own type, so the
 * caller must pass the matching owner.
 */
public final class ActivityCallbacks implements ActivityResultCallback, ResultListener, Continuation, Deferred.Handler {
    public final int kind;
    public final Object owner;

    public ActivityCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        // kind selects which owner this callback serves.
        switch (kind) {
            // Kind 0 expects a GarnonoHistoryActivity owner; any other kind expects a
            // TransferActivity.
            case 0:
                GarnonoHistoryActivity historyActivity = (GarnonoHistoryActivity) owner;
                ActivityResult activityResult = (ActivityResult) result;
                int mode = GarnonoHistoryActivity.DEFAULT_MODE;
                // -1 is the platform's RESULT_OK. On any other result nothing is shown.
                if (activityResult.mResultCode == -1) {
                    ToastHelper.showMessage(historyActivity, "Install now...");
                }
                return;
            default:
                TransferActivity transferActivity = (TransferActivity) owner;
                ActivityResult activityResult2 = (ActivityResult) result;
                int mode2 = TransferActivity.DEFAULT_MODE;
                // Runs the transfer action whatever the result code is.
                transferActivity.runTask(new TransferAction(transferActivity));
                return;
        }
    }
    @Override
    public final void onResult(BillingResult billingResult, ArrayList arrayList) {
        BillingRepository repository = (BillingRepository) owner;
        ArrayList arrayList2 = repository.purchases;
        // The stored purchases are cleared before the response code is checked, so a failed query
        // also leaves the list empty.
        if (arrayList2 != null) {
            arrayList2.clear();
        }
        int i = billingResult.responseCode;
        // Response code 0 means success. Each purchase starts its own background job, and then the
        // list is filled again.
        if (i == 0) {
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    CoroutineLauncher.launch(Scopes.create(CoroutineContext.Element.DefaultImpls.plus(y_2.c(), CoroutineThreads.background)), null, new ProductDetailsInsertJob(repository, purchase, null), 3);
                }
                ArrayList arrayList3 = repository.purchases;
                if (arrayList3 != null) {
                    arrayList3.addAll(arrayList);
                }
            }
        } else {
            Log.e("BillingRepository", billingResult.debugMessage);
        }
    }

    @Override
    public final void handle(Provider it) {
        ((ResultHolder) owner).value.set((Payload) it.get());
    }


    @Override
    public final Object then(Task task) {
        // Releases one latch count when the task completes, whether it succeeded or failed; the
        // task result is ignored.
        CountDownLatch latch = (CountDownLatch) owner;
        ExecutorService executor = AppExecutors.EXECUTOR;
        latch.countDown();
        return null;
    }
}
