/*
 * Checks that a purchase which fails verification unlocks nothing. The test first saves every
 * product's details row as left by an earlier entitlement and records a purchase for the 30-day
 * plan. It then starts billing by creating the BillingViewModel and waits for the security check's
 * log. Finally it polls until every row can be bought again. At the end the recorded purchase must
 * still be unacknowledged and PurchaseStore must report no purchase.
 */
package app.billing;

import static com.bravovan.smartswitch.subsription.BuyAppJobTest.logged;
import static com.bravovan.smartswitch.subsription.BuyAppJobTest.offMain;
import static com.bravovan.smartswitch.subsription.BuyAppJobTest.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.bravovan.smartswitch.subsription.BuyAppJobTest;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.subscription.cache.ProductDetailsDao;
import app.subscription.cache.SubscriptionViewModelFactory;
import billing.BillingViewModel;

/** The purchase check and the can-purchase rows it keeps, through the app's billing start. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    /**
     * The four product ids. The lifetime one is saved as an "inapp" row and the others as "subs"
     * rows.
     */
    private static final List<String> PRODUCTS = Arrays.asList("noads7days", "noads30days", "nooads365days", "noadslifetime");

    @Before
    public void setUp() {
        // Clears the billing client's recorded test purchases, so testPurchases().get(0) later
        // sees only this test's purchase.
        BillingClient.resetTest();
    }

    @After
    public void tearDown() {
        new BuyAppJobTest().tearDown();
    }

    @Test
    public void withNoVerifiedPurchaseEveryOwnedProductIsPurchasableAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProductDetailsDao dao = LocalBillingDb.Companion.getInstance(app).productDetailsDao();
        // The rows an earlier, lapsed entitlement left behind: every product owned.
        offMain(() -> {
            for (String id : PRODUCTS) {
                String type = id.equals("noadslifetime") ? "inapp" : "subs";
                dao.insertProductDetails(new AugmentedProductDetails(false, id, id, id, type, "$1.99", null, ""));
            }
            return null;
        });
        BillingClient.recordTestPurchase("noads30days", BillingClient.ProductType.SUBS);

        // Creating the view model is what starts the billing connection and the purchase check.
        new SubscriptionViewModelFactory(app).create(BillingViewModel.class);
        // Waits for a line under the "IABUtil/Security" tag, so the row polling below begins only
        // after the check has run.
        waitFor(() -> logged("IABUtil/Security", null));
        // Polls until all four rows report getCanPurchase true. A single row still false keeps the
        // wait going.
        waitFor(() -> {
            try {
                return offMain(() -> {
                    for (String id : PRODUCTS) {
                        if (!dao.getProductDetails(id).getCanPurchase()) {
                            return false;
                        }
                    }
                    return true;
                });
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed database read
                // becomes an assertion failure.
                throw new AssertionError(e);
            }
        });
        assertFalse(BillingClient.testPurchases().get(0).isAcknowledged());
        assertFalse(PurchaseStore.isPurchased(app));
    }
}
