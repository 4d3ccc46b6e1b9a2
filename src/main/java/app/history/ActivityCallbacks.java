package app.history;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.billing.BillingRepository;
import app.billing.ProductDetailsInsertJob;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlinx.coroutines.BuildersKt;

import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import utils.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * One class serves several callback interfaces. Each interface casts owner to its own type, so the
 * caller must pass the matching owner. (The decompiled permission-library and crash-reporter
 * lambdas once merged in here had no caller in the app and are left out.)
 */
public final class ActivityCallbacks implements ActivityResultCallback, ProductDetailsResponseListener, Continuation {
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
            // Kind 0 expects a GarnonoHistoryActivity owner.
            case 0:
                GarnonoHistoryActivity historyActivity = (GarnonoHistoryActivity) owner;
                ActivityResult activityResult = (ActivityResult) result;
                // On any other result nothing is shown.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    ToastHelper.showMessage(historyActivity, "Install now...");
                }
                return;
        }
    }
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        BillingRepository repository = (BillingRepository) owner;
        ArrayList arrayList2 = repository.inAppProductDetails;
        // The in-app products are cleared before the response code is checked, so a failed query
        // also leaves the list empty.
        if (arrayList2 != null) {
            arrayList2.clear();
        }
        int i = billingResult.a;
        // Response code 0 means success. Each purchase starts its own background job, and then the
        // list is filled again.
        if (i == 0) {
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ProductDetails purchase = (ProductDetails) it.next();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailsInsertJob(repository, purchase, null));
                }
                ArrayList arrayList3 = repository.inAppProductDetails;
                if (arrayList3 != null) {
                    arrayList3.addAll(arrayList);
                }
            }
        } else {
            Log.e("BillingRepository", billingResult.b);
        }
    }


    @Override
    public final Object then(Task task) {
        // Releases one latch count when the task completes, whether it succeeded or failed; the
        // task result is ignored.
        CountDownLatch latch = (CountDownLatch) owner;
        latch.countDown();
        return null;
    }
}
