/*
 * Coroutine body that stores one ProductDetails object in the local billing database through the
 * DAO's saveInAppPurchase. Calling invoke makes create build a fresh instance with the same
 * repository and details, then runs it straight through, because invokeSuspend has no suspension
 * point. The repository's billingDatabase must be set before the job runs.
 */
package app.billing;

import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import app.subscription.cache.ProductDetailsDao;

import com.android.billingclient.api.ProductDetails;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both captured values are carried into each instance that create builds, and the arity 2 given to
 * super matches Function2.
 */
@DebugMetadata(c = "com.bravovan.smartswitch.subsription.BillingRepository$querySkuDetailsAsyncProduct$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class ProductDetailsInsertJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository repository;
    public final ProductDetails productDetails;

    public ProductDetailsInsertJob(BillingRepository billingRepository, ProductDetails details, Continuation<? super ProductDetailsInsertJob> continuation) {
        super(2, (Continuation) continuation);
        this.repository = billingRepository;
        this.productDetails = details;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProductDetailsInsertJob(this.repository, this.productDetails, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for this call and runs it at once with Unit.
        return ((ProductDetailsInsertJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Throws UninitializedPropertyAccessException before any DAO call if the repository's
        // database was never assigned.
        LocalBillingDb localBillingDb = this.repository.billingDatabase;
        if (localBillingDb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
            throw null;
        }
        ProductDetailsDao dao = localBillingDb.productDetailsDao();
        ProductDetails details = this.productDetails;
        // A null details object fails here with a NullPointerException, before anything is saved.
        Intrinsics.checkNotNullExpressionValue(details, "it");
        // The in-app variant; SubscriptionDetailsInsertJob passes the same kind of object to
        // saveSubscriptionPurchase instead.
        dao.saveInAppPurchase(details);
        return Unit.INSTANCE;
    }
}
