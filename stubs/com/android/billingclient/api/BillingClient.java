// Stand-in for Google Play Billing (com.android.billingclient:billing; not served by the Maven registry): BillingClient (with its builder and constants).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once; answers product details for every id asked; the account owns nothing unless a
 * test recorded a purchase; the purchase flow answers USER_CANCELED unless a test set it up.
 * Callbacks run on the main looper. l() = isReady and u(..) = queryProductDetailsAsync under the
 * names the app calls.
 */
public class BillingClient {
    private static final List<JSONObject> records = new ArrayList<>();
    private static boolean flowPurchases;
    private static int tokens;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while Play Billing uses it to bind to the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the account owns productId (purchased, not yet acknowledged). */
    public static synchronized Purchase recordTestPurchase(String productId, String productType) {
        JSONObject json = new JSONObject();
        try {
            json.put("productIds", new JSONArray().put(productId));
            json.put("type", productType);
            json.put("purchaseToken", "test-token-" + (++tokens));
            json.put("purchaseState", 0);
            json.put("acknowledged", false);
            records.add(json);
            return new Purchase(json.toString(), sign(json.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: true makes launchBillingFlow buy the product (OK + the purchase). */
    public static synchronized void setTestFlowPurchases(boolean buys) {
        flowPurchases = buys;
    }

    /** Test hook: forget recorded purchases and the flow setting. */
    public static synchronized void resetTest() {
        records.clear();
        flowPurchases = false;
    }

    /** The stand-in has no store key: its purchases carry a signature that verifies nowhere. */
    private static String sign(String json) {
        return "test-signature";
    }

    /** Test hook: the purchases the account owns now. */
    public static synchronized List<Purchase> testPurchases() {
        return purchases(null);
    }

    private static synchronized List<Purchase> purchases(String type) {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject json : records) {
            if (type == null || type.equals(json.optString("type"))) {
                try {
                    list.add(new Purchase(json.toString(), sign(json.toString())));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return list;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "Billing stand-in: response " + code);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean l() {
        return isReady();
    }

    /**
     * The feature name is ignored, so any feature is OK once connected; Play Billing answers per
     * feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        ArrayList<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product p : params.products) {
                details.add(new ProductDetails(p.productId, p.productType));
            }
        }
        BillingResult r = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        post(() -> detailsListener.onProductDetailsResponse(r, details));
    }

    public void u(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        queryProductDetailsAsync(params, detailsListener);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        queryPurchasesAsync(params.productType, purchasesListener);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        List<Purchase> list = ready ? purchases(productType) : new ArrayList<>();
        BillingResult r = result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        post(() -> purchasesListener.onQueryPurchasesResponse(r, list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready || params.params.isEmpty() || params.params.get(0).productDetails == null) {
            return result(ready ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.SERVICE_DISCONNECTED);
        }
        boolean buys;
        synchronized (BillingClient.class) {
            buys = flowPurchases;
        }
        if (buys) {
            ProductDetails product = params.params.get(0).productDetails;
            List<Purchase> bought = new ArrayList<>();
            bought.add(recordTestPurchase(product.getProductId(), product.getProductType()));
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought));
        } else {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        }
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = ready ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED;
        synchronized (BillingClient.class) {
            for (JSONObject json : records) {
                if (ready && json.optString("purchaseToken").equals(params.getPurchaseToken())) {
                    try {
                        json.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult r = result(code);
        post(() -> ackListener.onAcknowledgePurchaseResponse(r));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
            listener = purchasesUpdatedListener;
            return this;
        }

        /**
         * Does nothing here, while Play Billing's build requires it to have been called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no checks here; Play Billing throws when the listener is missing or pending
         * purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
