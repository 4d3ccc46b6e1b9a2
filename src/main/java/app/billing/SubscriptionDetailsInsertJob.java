package app.billing;

import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import app.subscription.cache.ProductDetailsDao;

import f3.h_2;

import kd.g_2;

import od.p_2;

import pd.i_2;

import wd.y_2;

@kd.e_2(c = "com.bravovan.smartswitch.subsription.BillingRepository$querySkuDetailsAsyncSubscription$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionDetailsInsertJob extends g_2 implements p_2 {
    public final BillingRepository repository;
    public final h_2 productDetails;

    public SubscriptionDetailsInsertJob(BillingRepository billingRepository, h_2 details, id.d_2<? super SubscriptionDetailsInsertJob> continuation) {
        super(continuation);
        this.repository = billingRepository;
        this.productDetails = details;
    }

    @Override
    public final id.d_2<gd.g_2> a(Object value, id.d_2<?> continuation) {
        return (id.d_2<gd.g_2>) (id.d_2) new SubscriptionDetailsInsertJob(this.repository, this.productDetails, (id.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((SubscriptionDetailsInsertJob) (Object) a((y_2) scope, (id.d_2) continuation)).j(gd.g_2.a);
    }

    // Same as the in-app insert job, except the details are stored through the subscription path
    // of the DAO.
    @Override
    public final Object j(Object result) {
        a0.a_2.q(result);
        LocalBillingDb localBillingDb = this.repository.localBillingDb;
        if (localBillingDb == null) {
            i_2.j("localBillingDb");
            // A null database is reported by name and then throws, so this job must not run before
            // localBillingDb is set.
            throw null;
        }
        ProductDetailsDao dao = localBillingDb.productDetailsDao();
        h_2 details = this.productDetails;
        i_2.e("it", details);
        dao.saveSubscriptionPurchase(details);
        return gd.g_2.a;
    }
}
