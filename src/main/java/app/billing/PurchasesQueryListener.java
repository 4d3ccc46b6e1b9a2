package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.HashSet;
import java.util.List;

/**
 * Answer to BillingRepository.queryPurchases ("subs"): the owned purchases join
 * repository.purchases, and a copy of every purchase known so far is processed again.
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final BillingRepository repository;

    public PurchasesQueryListener(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // 0 is BillingResponseCode.OK. Any other result leaves repository.purchases unchanged.
        if (billingResult.getResponseCode() != 0) {
            Log.w("BillingRepository", "queryPurchasesAsync: " + billingResult.getDebugMessage());
            return;
        }
        repository.purchases.addAll(list);
        // A snapshot copy, so changes processPurchases makes to repository.purchases do not alter
        // what it processes.
        repository.processPurchases(new HashSet<>(repository.purchases));
    }
}
