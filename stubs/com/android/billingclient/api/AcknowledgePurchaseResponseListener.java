// Stand-in for Google Play Billing (com.android.billingclient:billing; not served by the Maven registry): AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
