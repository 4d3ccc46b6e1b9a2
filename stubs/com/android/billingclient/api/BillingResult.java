// Stand-in for Google Play Billing (com.android.billingclient:billing; not served by the Maven registry): BillingResult.
package com.android.billingclient.api;

/** Fields a (response code) and b (debug message) are the names the app reads. */
public final class BillingResult {
    public final int a;
    public final String b;

    BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
