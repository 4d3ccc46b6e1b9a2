/*
 * Coroutine body that, for one purchase, marks its product as no longer purchasable in the local
 * product-details table and then flags the app as purchased. It compares the first entry of the
 * purchase's a() list against fixed positions in PurchaseStore's sku lists. It reads the
 * repository's billingDatabase field directly, so one of the repository's lazy providers must
 * already have opened the database.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.subscription.cache.ProductDetailsDao;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda of arity two built around one purchase and its repository; invoke creates a bound
 * copy and runs invokeSuspend on it.
 */
@DebugMetadata(c = "com.bravovan.smartswitch.subsription.BillingRepository$disburseNonConsumableEntitlement$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
/* compiled from: BillingRepository.kt */
public final class DisburseEntitlement extends SuspendLambda implements Function2<Object, Object, Object> {
    // Purchase to disburse; only the first element of its a() list is ever compared or written.
    public final Purchase $purchase;
    public final BillingRepository this$0;

    public DisburseEntitlement(Purchase purchase, BillingRepository repository, Continuation<? super DisburseEntitlement> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation passed
        // to invoke.
        super(2, (Continuation) continuation);
        this.$purchase = purchase;
        this.this$0 = repository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same purchase and repository, bound to the new
        // continuation, so each run has its own state; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new DisburseEntitlement(this.$purchase, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a scope and a continuation, creates a new instance and runs its
        // body at once with Unit as the resume value.
        return ((DisburseEntitlement) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value holds a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        // The purchase's first sku is tested in this order: lifetimeSkus[0], subscriptionSkus[1],
        // subscriptionSkus[0], subscriptionSkus[2], and only the first matching branch runs. An
        // empty a() list or an empty lifetimeSkus throws IndexOutOfBoundsException here. A
        // subscriptionSkus with fewer than three entries throws once the chain reaches an index it
        // lacks.
        if (Intrinsics.areEqual(this.$purchase.a().get(0), PurchaseStore.lifetimeSkus.get(0))) {
            LocalBillingDb localBillingDb = this.this$0.billingDatabase;
            if (localBillingDb != null) {
                // Looks the row up by the list's sku, which equals the purchase's first sku in
                // this branch; a missing row skips the update.
                AugmentedProductDetails product = localBillingDb.productDetailsDao().getProductDetails(PurchaseStore.lifetimeSkus.get(0));
                if (product != null) {
                    BillingRepository billingRepository = this.this$0;
                    Purchase purchase = this.$purchase;
                    // Writes only while canPurchase is true, so disbursing the same purchase again
                    // makes no second write.
                    if (product.getCanPurchase()) {
                        LocalBillingDb currentDb = billingRepository.billingDatabase;
                        if (currentDb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                            throw null;
                        }
                        ProductDetailsDao dao = currentDb.productDetailsDao();
                        Object sku = purchase.a().get(0);
                        Intrinsics.checkNotNullExpressionValue(sku, "purchase.skus[0]");
                        // Clears canPurchase for that sku; the sku is read again from the purchase
                        // and checked non-null, though it already matched the list entry above.
                        dao.updateCanPurchase((String) sku, false);
                    }
                }
            } else {
                // billingDatabase is read directly, never through the lazy providers, so this
                // throws unless one of them has run before.
                Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.$purchase.a().get(0), PurchaseStore.subscriptionSkus.get(1))) {
            LocalBillingDb localBillingDb2 = this.this$0.billingDatabase;
            if (localBillingDb2 != null) {
                AugmentedProductDetails product2 = localBillingDb2.productDetailsDao().getProductDetails(PurchaseStore.subscriptionSkus.get(1));
                if (product2 != null) {
                    Purchase purchase2 = this.$purchase;
                    BillingRepository billingRepository2 = this.this$0;
                    if (product2.getCanPurchase()) {
                        Log.e("MARLO", "disburseNonConsumableEntitlement: " + purchase2.a());
                        LocalBillingDb currentDb2 = billingRepository2.billingDatabase;
                        if (currentDb2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                            throw null;
                        }
                        ProductDetailsDao dao2 = currentDb2.productDetailsDao();
                        Object sku2 = purchase2.a().get(0);
                        Intrinsics.checkNotNullExpressionValue(sku2, "purchase.skus[0]");
                        dao2.updateCanPurchase((String) sku2, false);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.$purchase.a().get(0), PurchaseStore.subscriptionSkus.get(0))) {
            LocalBillingDb localBillingDb3 = this.this$0.billingDatabase;
            if (localBillingDb3 != null) {
                AugmentedProductDetails product3 = localBillingDb3.productDetailsDao().getProductDetails(PurchaseStore.subscriptionSkus.get(0));
                if (product3 != null) {
                    BillingRepository billingRepository3 = this.this$0;
                    Purchase purchase3 = this.$purchase;
                    if (product3.getCanPurchase()) {
                        LocalBillingDb currentDb3 = billingRepository3.billingDatabase;
                        if (currentDb3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                            throw null;
                        }
                        ProductDetailsDao dao3 = currentDb3.productDetailsDao();
                        Object sku3 = purchase3.a().get(0);
                        Intrinsics.checkNotNullExpressionValue(sku3, "purchase.skus[0]");
                        dao3.updateCanPurchase((String) sku3, false);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                throw null;
            }
        } else if (Intrinsics.areEqual(this.$purchase.a().get(0), PurchaseStore.subscriptionSkus.get(2))) {
            LocalBillingDb localBillingDb4 = this.this$0.billingDatabase;
            if (localBillingDb4 != null) {
                AugmentedProductDetails product4 = localBillingDb4.productDetailsDao().getProductDetails(PurchaseStore.subscriptionSkus.get(2));
                if (product4 != null) {
                    BillingRepository billingRepository4 = this.this$0;
                    Purchase purchase4 = this.$purchase;
                    if (product4.getCanPurchase()) {
                        LocalBillingDb currentDb4 = billingRepository4.billingDatabase;
                        if (currentDb4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                            throw null;
                        }
                        ProductDetailsDao dao4 = currentDb4.productDetailsDao();
                        Object sku4 = purchase4.a().get(0);
                        Intrinsics.checkNotNullExpressionValue(sku4, "purchase.skus[0]");
                        dao4.updateCanPurchase((String) sku4, false);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                throw null;
            }
        }
        // The verified, acknowledged purchase is disbursed: the app counts as purchased (no ads).
        PurchaseStore.setPurchased(this.this$0.application, true);
        // Completes the coroutine with Unit. setPurchased above runs on every path that does not
        // throw, including when the sku matched no branch and no row changed.
        return Unit.INSTANCE;
    }
}
