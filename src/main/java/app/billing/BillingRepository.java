/*
 * Keeps Google Play Billing state for the app and mirrors product data in a local database. The
 * repository is its own connection listener and purchase listener. connectToPlayBillingService
 * starts a connection. onBillingSetupFinished then requests details for the subscription and
 * lifetime sku lists and calls queryPurchases, and a lost connection restarts that cycle. Purchase
 * updates and purchase queries both lead to processPurchases, which hands a set of purchases to a
 * background coroutine. The database handle is opened on first use by either lazy details field
 * and shared through billingDatabase, while playStoreBillingClient must be assigned before any
 * method that goes through getStoreBillingClient.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import android.app.Application;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import com.android.billingclient.api.Purchase;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.history.ActivityCallbacks;

import app.ui2.TaskResultHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Implements both listener interfaces so that purchase changes and connection state come back to
 * this one object, which is also the listener passed to startConnection.
 */
public final class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {
    public static final Companion Companion = new Companion();
    /**
     * Static shared slot for one repository; volatile, so a write from one thread is visible to
     * reads on other threads.
     */
    public static volatile BillingRepository INSTANCE;
    public final Application application;
    /**
     * Null until the first read of subscriptionDetails or inAppDetails, whose providers fill it;
     * DisburseEntitlement reads this field directly and throws if it is still null.
     */
    public LocalBillingDb billingDatabase;
    public final Lazy inAppDetails;
    public ArrayList inAppProductDetails;
    /**
     * Set that queryPurchases passes to processPurchases; being a HashSet, equal purchases are
     * kept only once.
     */
    public final HashSet<Purchase> purchases;
    /**
     * Read only through getStoreBillingClient, which throws while this field is unassigned.
     */
    public BillingClient playStoreBillingClient;
    public final Lazy subscriptionDetails;
    public ArrayList subscriptionProductDetails;

    /**
     * Holds no members; only the static Companion field refers to it.
     */
    public static final class Companion {
    }

    public BillingRepository(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.subscriptionProductDetails = new ArrayList<>();
        this.inAppProductDetails = new ArrayList<>();
        this.purchases = new HashSet<>();
        // Computes subscriptionDetails on first read. It opens the database through
        // LocalBillingDb.Companion.getInstance when none is cached and stores it in
        // billingDatabase, so the in-app provider and DisburseEntitlement reuse it. It then
        // returns the DAO's subscription details.
        final class SubscriptionDetailsProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                if (BillingRepository.this.billingDatabase == null) {
                    BillingRepository.this.billingDatabase = LocalBillingDb.Companion.getInstance(BillingRepository.this.application);
                }
                LocalBillingDb localDb = BillingRepository.this.billingDatabase;
                if (localDb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                    throw null;
                }
                return localDb.productDetailsDao().getSubscriptionDetails();
            }

            public SubscriptionDetailsProvider() {
                super(0);
            }
        }
        SubscriptionDetailsProvider subscriptionDetailsProvider = new SubscriptionDetailsProvider();
        // LazyKt.lazy runs the provider once, on the first read, and hands back the stored result
        // on every later read.
        this.subscriptionDetails = LazyKt.lazy(subscriptionDetailsProvider);

        // Same steps as the subscription provider, ending in the DAO's in-app details; whichever
        // provider runs first is the one that opens the database.
        final class InAppDetailsProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                if (BillingRepository.this.billingDatabase == null) {
                    BillingRepository.this.billingDatabase = LocalBillingDb.Companion.getInstance(BillingRepository.this.application);
                }
                LocalBillingDb localDb = BillingRepository.this.billingDatabase;
                if (localDb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                    throw null;
                }
                return localDb.productDetailsDao().getInAppDetails();
            }

            public InAppDetailsProvider() {
                super(0);
            }
        }
        InAppDetailsProvider inAppDetailsProvider = new InAppDetailsProvider();
        this.inAppDetails = LazyKt.lazy(inAppDetailsProvider);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int response = billingResult.a;
        if (response != -1) {
            if (response != 0) {
                if (response == 7) {
                    String str = billingResult.b;
                    Log.d("BillingRepository", str);
                    queryPurchases();
                    return;
                }
                String str2 = billingResult.b;
                Log.i("BillingRepository", str2);
                return;
            }
            if (list != null) {
                // toSet drops duplicate entries before the set reaches the background job.
                processPurchases(CollectionsKt.toSet(list));
                return;
            }
            return;
        }
        connectToPlayBillingService();
    }

    /**
     * Starts a connection only when the client's l() returns false; the outcome arrives later in
     * onBillingSetupFinished or onBillingServiceDisconnected on this object.
     */
    public final void connectToPlayBillingService() {
        Log.d("BillingRepository", "connectToPlayBillingService");
        if (!getStoreBillingClient().l()) {
            getStoreBillingClient().startConnection(this);
        }
    }

    /**
     * Throws if playStoreBillingClient was never assigned, so every caller needs the client set
     * beforehand.
     */
    public final BillingClient getStoreBillingClient() {
        BillingClient client = this.playStoreBillingClient;
        if (client != null) {
            return client;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
        throw null;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.a != BillingClient.BillingResponseCode.OK) {
            String str = billingResult.b;
            Log.d("BillingRepository", str);
            return;
        }
        Log.d("BillingRepository", "onBillingSetupFinished successfully");
        List<String> list = PurchaseStore.subscriptionSkus;
        ArrayList arrayList = new ArrayList<>();
        // One product builder per sku, so three subscription skus yield a single request carrying
        // three products.
        for (String next : list) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.a = next;
            productBuilder.b = "subs";
            arrayList.add(productBuilder.a());
        }
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.a(arrayList);
        QueryProductDetailsParams subscriptionParams = paramsBuilder.build();
        getStoreBillingClient().u(subscriptionParams, new TaskResultHandler(1, this));
        List<String> list2 = PurchaseStore.lifetimeSkus;
        ArrayList arrayList2 = new ArrayList<>();
        for (String next2 : list2) {
            QueryProductDetailsParams.Product.Builder productBuilder2 = QueryProductDetailsParams.Product.newBuilder();
            productBuilder2.a = next2;
            productBuilder2.b = "inapp";
            arrayList2.add(productBuilder2.a());
        }
        QueryProductDetailsParams.Builder paramsBuilder2 = QueryProductDetailsParams.newBuilder();
        paramsBuilder2.a(arrayList2);
        QueryProductDetailsParams inAppParams = paramsBuilder2.build();
        getStoreBillingClient().u(inAppParams, new ActivityCallbacks(1, this));
        // Runs right after both detail requests are sent and does not wait for their callbacks.
        queryPurchases();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("BillingRepository", "onBillingServiceDisconnected");
        connectToPlayBillingService();
    }

    /**
     * Each call builds a new scope with its own Job on the IO dispatcher and launches
     * ProcessPurchasesJob with the set and this repository. The caller returns without waiting,
     * and jobs from separate calls are not tied to one another.
     */
    public final void processPurchases(Set set) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessPurchasesJob(set, this, null));
    }

    /**
     * Asks whether "subscriptions" is supported. The value -1 triggers a reconnect, and any value
     * other than 0 counts as unsupported and logs a warning. Only 0 starts the async "subs" query,
     * whose results go to PurchasesQueryListener.
     */
    public final void queryPurchases() {
        Log.d("BillingRepository", "queryPurchasesAsync called");
        BillingResult result = getStoreBillingClient().isFeatureSupported("subscriptions");
        int code = result.a;
        int supported;
        if (code != -1) {
            if (code == 0) {
                supported = 1;
            } else {
                String str2 = "isSubscriptionSupported() error: " + result.b;
                Log.w("BillingRepository", str2);
                supported = 0;
            }
        } else {
            connectToPlayBillingService();
            supported = 0;
        }
        if (supported != 0) {
            getStoreBillingClient().queryPurchasesAsync("subs", new PurchasesQueryListener(this));
        }
        // Runs on every path, including the unsupported and reconnecting ones, with whatever
        // purchases holds now, without waiting for the async query above.
        processPurchases(this.purchases);
    }
}
