/*
 * Holds one purchase and the repository until the billing client reports the acknowledgement
 * result. Only on success are both passed into a DisburseEntitlement coroutine body, so nothing is
 * granted before the acknowledgement succeeds.
 */
package callback;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.billing.BillingRepository;
import app.billing.DisburseEntitlement;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Answer to the acknowledgement of one verified purchase (ProcessPurchasesJob): once the store
 * accepts it, the entitlement is disbursed on an IO scope; otherwise it is only
 * logged.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final BillingRepository repository;

    public AcknowledgeCallback(Purchase purchase, BillingRepository repository) {
        this.purchase = purchase;
        this.repository = repository;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Code 0 is BillingResponseCode.OK; every other code falls to the log branch and grants
        // nothing.
        if (billingResult.getResponseCode() == 0) {
            // Builds a fresh scope with its own parentless Job on the IO dispatcher, so the
            // disbursement runs off the main thread and is not bound to any caller's lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisburseEntitlement(this.purchase, this.repository, null));
        } else {
            Log.d("BillingRepository", "acknowledgePurchase: " + billingResult.getDebugMessage());
        }
    }
}
