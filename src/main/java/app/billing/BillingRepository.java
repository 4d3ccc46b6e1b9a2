package app.billing;

import ae.g_2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.y_2;
import androidx.fragment.app.h1_2;

import com.android.billingclient.api.Purchase;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import f3.j;
import f3.k_2;
import f3.n_2;
import f3.v_2;
import f3.w_2;
import f3.x_2;

import f7.c4_2;
import f7.e1_2;
import f7.m_2;
import f7.o4_2;
import f7.u_2;
import f7.w3_2;
import f7.z3_2;

import gd.SynchronizedLazyImpl;

import hd.h_2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.history.ActivityCallbacks;

import app.ui2.TaskResultHandler;

import od.Function0;

import pd.Intrinsics;
import pd.Lambda;

import wd.l0_2;
import wd.z_2;

public final class BillingRepository implements j, f3.e_2 {
    public static final Companion companion = new Companion();
    public static volatile BillingRepository instance;
    public final Application application;
    public LocalBillingDb billingDatabase;
    public final SynchronizedLazyImpl inAppDetails;
    public ArrayList inAppSkus;
    public final HashSet<Purchase> purchases;
    public g_2 storeBillingClient;
    public final SynchronizedLazyImpl subscriptionDetails;
    public ArrayList subscriptionSkus;

    public static final class Companion {
    }

    public BillingRepository(Application application2) {
        Intrinsics.f("application", application2);
        this.application = application2;
        this.subscriptionSkus = new ArrayList<>();
        this.inAppSkus = new ArrayList<>();
        this.purchases = new HashSet<>();
        final class SubscriptionDetailsProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                if (BillingRepository.this.billingDatabase == null) {
                    BillingRepository.this.billingDatabase = LocalBillingDb.Companion.getInstance(BillingRepository.this.application);
                }
                LocalBillingDb localDb = BillingRepository.this.billingDatabase;
                if (localDb == null) {
                    Intrinsics.j("localBillingDb");
                    throw null;
                }
                return localDb.productDetailsDao().getSubscriptionDetails();
            }

            public SubscriptionDetailsProvider() {
                super(0);
            }
        }
        SubscriptionDetailsProvider subscriptionDetailsProvider = new SubscriptionDetailsProvider();
        this.subscriptionDetails = new SynchronizedLazyImpl<>(subscriptionDetailsProvider);

        final class InAppDetailsProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                if (BillingRepository.this.billingDatabase == null) {
                    BillingRepository.this.billingDatabase = LocalBillingDb.Companion.getInstance(BillingRepository.this.application);
                }
                LocalBillingDb localDb = BillingRepository.this.billingDatabase;
                if (localDb == null) {
                    Intrinsics.j("localBillingDb");
                    throw null;
                }
                return localDb.productDetailsDao().getInAppDetails();
            }

            public InAppDetailsProvider() {
                super(0);
            }
        }
        InAppDetailsProvider inAppDetailsProvider = new InAppDetailsProvider();
        this.inAppDetails = new SynchronizedLazyImpl<>(inAppDetailsProvider);
    }

    @Override
    public final void a(f3.g_2 billingResult, List<Purchase> list) {
        Intrinsics.f("billingResult", billingResult);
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
                processPurchases(h_2.x((AbstractCollection) list));
                return;
            }
            return;
        }
        connectToPlayBillingService();
    }

    public final void connectToPlayBillingService() {
        Log.d("BillingRepository", "connectToPlayBillingService");
        if (!getStoreBillingClient().l()) {
            f3.d_2 billingClient = (f3.d_2) getStoreBillingClient();
            boolean ready = billingClient.l();
            int failureReason = 1;
            if (ready) {
                u_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                x_2 logger = billingClient.w;
                z3_2 successEvent = w_2.c(6);
                ((f3.z_2) logger).b(successEvent);
                b(f3.y_2.i);
            } else {
                x_2 logger;
                int reason;
                f3.g_2 result;
                if (billingClient.r == 1) {
                    u_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    logger = billingClient.w;
                    reason = 37;
                    result = f3.y_2.d;
                } else {
                    if (billingClient.r != 3) {
                        billingClient.r = 1;
                        u_2.d("BillingClient", "Starting in-app billing setup.");
                        billingClient.y = new v_2(billingClient, this);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> queryIntentServices = billingClient.v.getPackageManager().queryIntentServices(intent, 0);
                        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String str = serviceInfo.packageName;
                                String str2 = serviceInfo.name;
                                if ("com.android.vending".equals(str) && str2 != null) {
                                    ComponentName componentName = new ComponentName(str, str2);
                                    Intent intent2 = new Intent(intent);
                                    intent2.setComponent(componentName);
                                    intent2.putExtra("playBillingLibraryVersion", billingClient.s);
                                    if (billingClient.v.bindService(intent2, billingClient.y, 1)) {
                                        u_2.d("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }
                                    u_2.e("BillingClient", "Connection to Billing service is blocked.");
                                    failureReason = 39;
                                } else {
                                    u_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                    failureReason = 40;
                                }
                            }
                        } else {
                            failureReason = 41;
                        }
                        billingClient.r = 0;
                        u_2.d("BillingClient", "Billing service unavailable on device.");
                        x_2 unavailableLogger = billingClient.w;
                        f3.g_2 unavailableResult = f3.y_2.c;
                        w3_2 unavailableEvent = w_2.b(failureReason, 6, unavailableResult);
                        ((f3.z_2) unavailableLogger).a(unavailableEvent);
                        b(unavailableResult);
                        return;
                    }
                    u_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    logger = billingClient.w;
                    reason = 38;
                    result = f3.y_2.j;
                }
                w3_2 failureEvent = w_2.b(reason, 6, result);
                ((f3.z_2) logger).a(failureEvent);
                b(result);
            }
        }
    }

    public final g_2 getStoreBillingClient() {
        g_2 client = this.storeBillingClient;
        if (client != null) {
            return client;
        }
        Intrinsics.j("storeBillingClient");
        throw null;
    }

    @Override
    public final void b(f3.g_2 billingResult) {
        Intrinsics.f("billingResult", billingResult);
        if (billingResult.a != 0) {
            String str = billingResult.b;
            Log.d("BillingRepository", str);
            return;
        }
        Log.d("BillingRepository", "onBillingSetupFinished successfully");
        List<String> list = PurchaseStore.subscriptionSkus;
        ArrayList arrayList = new ArrayList<>();
        for (String next : list) {
            k_2.b_2.a_2 productBuilder = new k_2.b_2.a_2();
            productBuilder.a = next;
            productBuilder.b = "subs";
            arrayList.add(productBuilder.a());
        }
        k_2.a_2 paramsBuilder = new k_2.a_2();
        paramsBuilder.a(arrayList);
        k_2 subscriptionParams = new k_2(paramsBuilder);
        getStoreBillingClient().u(subscriptionParams, new TaskResultHandler(1, this));
        List<String> list2 = PurchaseStore.lifetimeSkus;
        ArrayList arrayList2 = new ArrayList<>();
        for (String next2 : list2) {
            k_2.b_2.a_2 productBuilder2 = new k_2.b_2.a_2();
            productBuilder2.a = next2;
            productBuilder2.b = "inapp";
            arrayList2.add(productBuilder2.a());
        }
        k_2.a_2 paramsBuilder2 = new k_2.a_2();
        paramsBuilder2.a(arrayList2);
        k_2 inAppParams = new k_2(paramsBuilder2);
        getStoreBillingClient().u(inAppParams, new ActivityCallbacks(1, this));
        queryPurchases();
    }

    @Override
    public final void c() {
        Log.d("BillingRepository", "onBillingServiceDisconnected");
        connectToPlayBillingService();
    }

    public final void processPurchases(Set set) {
        c0.a_2.x(z_2.a(id.f_2.a_2.a_3.c(y_2.c(), l0_2.b)), null, new ProcessPurchasesJob(set, this, null), 3);
    }

    public final void queryPurchases() {
        Log.d("BillingRepository", "queryPurchasesAsync called");
        f3.d_2 billingClient = (f3.d_2) getStoreBillingClient();
        boolean ready = billingClient.l();
        int logReason = 2;
        f3.g_2 result;
        if (!ready) {
            result = f3.y_2.j;
            if (result.a != 0) {
                x_2 logger = billingClient.w;
                w3_2 failureEvent = w_2.b(2, 5, result);
                ((f3.z_2) logger).a(failureEvent);
            } else {
                x_2 logger = billingClient.w;
                z3_2 successEvent = w_2.c(5);
                ((f3.z_2) logger).b(successEvent);
            }
        } else {
            f3.g_2 okResult = f3.y_2.a;
            if (billingClient.z) {
                result = f3.y_2.i;
            } else {
                result = f3.y_2.l;
            }
            int a2 = result.a;
            w3_2 failureEvent = null;
            z3_2 successEvent = null;
            if (a2 != 0) {
                x_2 logger = billingClient.w;
                int loggingFlag = w_2.a;
                try {
                    e1_2 eventBuilder = w3_2.v();
                    e1_2 resultBuilder = c4_2.u();
                    int responseCode = result.a;
                    resultBuilder.g();
                    c4_2.r((c4_2) resultBuilder.r, responseCode);
                    String str = result.b;
                    resultBuilder.g();
                    c4_2.s((c4_2) resultBuilder.r, str);
                    resultBuilder.g();
                    c4_2.t((c4_2) resultBuilder.r, 9);
                    eventBuilder.g();
                    w3_2.s((w3_2) eventBuilder.r, (c4_2) resultBuilder.d());
                    eventBuilder.g();
                    w3_2.u((w3_2) eventBuilder.r, 5);
                    e1_2 detailsBuilder = o4_2.s();
                    detailsBuilder.g();
                    o4_2.r((o4_2) detailsBuilder.r, 2);
                    o4_2 details = (o4_2) detailsBuilder.d();
                    eventBuilder.g();
                    w3_2.t((w3_2) eventBuilder.r, details);
                    failureEvent = (w3_2) eventBuilder.d();
                } catch (Exception exception) {
                    u_2.f("BillingLogger", "Unable to create logging payload", exception);
                }
                ((f3.z_2) logger).a(failureEvent);
            } else {
                x_2 logger = billingClient.w;
                int loggingFlag = w_2.a;
                try {
                    e1_2 eventBuilder = z3_2.t();
                    eventBuilder.g();
                    z3_2.s((z3_2) eventBuilder.r, 5);
                    e1_2 detailsBuilder = o4_2.s();
                    detailsBuilder.g();
                    o4_2.r((o4_2) detailsBuilder.r, 2);
                    o4_2 details = (o4_2) detailsBuilder.d();
                    eventBuilder.g();
                    z3_2.r((z3_2) eventBuilder.r, details);
                    successEvent = (z3_2) eventBuilder.d();
                } catch (Exception exception) {
                    u_2.f("BillingLogger", "Unable to create logging payload", exception);
                }
                ((f3.z_2) logger).b(successEvent);
            }
        }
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
            g_2 client = getStoreBillingClient();
            h1_2 purchasesListener = new h1_2(this);
            f3.d_2 clientImpl = (f3.d_2) client;
            x_2 logger;
            f3.g_2 queryResult;
            w3_2 queryEvent;
            if (!clientImpl.l()) {
                logger = clientImpl.w;
                queryResult = f3.y_2.j;
                queryEvent = w_2.b(logReason, 9, queryResult);
                ((f3.z_2) logger).a(queryEvent);
                f7.e_2 emptyList = f7.g_2.r;
                purchasesListener.b(queryResult, m_2.u);
            } else if (!TextUtils.isEmpty("subs")) {
                if (clientImpl.G(new f3.s_2(clientImpl, "subs", purchasesListener), 30000L, new n_2(clientImpl, 0, purchasesListener), clientImpl.C()) == null) {
                    queryResult = clientImpl.E();
                    logger = clientImpl.w;
                    queryEvent = w_2.b(25, 9, queryResult);
                    ((f3.z_2) logger).a(queryEvent);
                    f7.e_2 emptyList = f7.g_2.r;
                    purchasesListener.b(queryResult, m_2.u);
                }
            } else {
                u_2.e("BillingClient", "Please provide a valid product type.");
                logger = clientImpl.w;
                logReason = 50;
                queryResult = f3.y_2.e;
                queryEvent = w_2.b(logReason, 9, queryResult);
                ((f3.z_2) logger).a(queryEvent);
                f7.e_2 emptyList = f7.g_2.r;
                purchasesListener.b(queryResult, m_2.u);
            }
        }
        processPurchases(this.purchases);
    }
}
