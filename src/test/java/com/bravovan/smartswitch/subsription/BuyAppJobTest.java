/*
 * Drives the premium flow under Robolectric against the billing stub. Each purchase test opens
 * BuyAppActivity from HomeActivity's drawer and taps plan cards and the buy button. It then checks
 * the result against the stub's recorded purchases, PurchaseStore, the next started activity,
 * toasts and the Room row. The stub posts its callbacks to the main looper, so tests poll with
 * waitFor, which idles that looper between checks, and read the database through offMain. One test
 * checks PurchasedScreen's continue button by itself.
 */
package com.bravovan.smartswitch.subsription;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityBuyAppBinding;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;
import com.google.android.material.card.MaterialCardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.billing.BillingRepository;
import app.billing.PurchaseStore;

/** Premium: BuyApp from Home's drawer against the billing stand-in, and PurchasedScreen. */
@RunWith(RobolectricTestRunner.class)
public class BuyAppJobTest {
    /**
     * Stroke colour the selected card must have; every other card must show a different one.
     */
    private static final int MARKED = Color.parseColor("#269BFB");

    @Before
    public void setUp() {
        // The stub keeps purchases and the flow setting in static fields, so each test starts with
        // nothing owned and a flow that cancels.
        BillingClient.resetTest();
    }

    @After
    public void tearDown() {
        BillingClient.resetTest();
        // Each test has its own application, so its own repository and database.
        BillingRepository.INSTANCE = null;
        LocalBillingDb.INSTANCE = null;
    }

    @Test
    public void buyAppListsTheStorePlansAndMarksTheChosenOne() {
        BuyAppActivity buyApp = openFromHomeDrawer();
        ActivityBuyAppBinding b = buyApp.getBinding();
        assertEquals("noads7days", b.planTitle.getText().toString());
        assertEquals("noads30days", b.planOneTitle.getText().toString());
        assertEquals("nooads365days", b.secondPlanTitle.getText().toString());
        assertEquals("noadslifetime", b.lifetimeTitle.getText().toString());

        MaterialCardView[] cards = {b.planCard, b.planOneCard, b.secondPlanCard, b.lifetimeCard};
        // The selectedPackage value each card sets, in card order; no card sets 3, and the
        // lifetime card sets 4.
        int[] packages = {0, 1, 2, 4};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals(packages[i], buyApp.selectedPackage);
            for (int j = 0; j < cards.length; j++) {
                // Only the card just tapped may carry the MARKED stroke; for example, after
                // tapping card 2 only secondPlanCard matches.
                assertEquals("card " + j + " after tapping card " + i, i == j, cards[j].getStrokeColor() == MARKED);
            }
        }
        b.closeBtn.performClick();
        assertTrue(buyApp.isFinishing());
    }

    @Test
    public void buyWithTheStoreUnpaidLeavesTheAppUnpaid() {
        BuyAppActivity buyApp = openFromHomeDrawer();
        buyApp.getBinding().planOneCard.performClick();
        buyApp.getBinding().buyButton.performClick();
        waitFor(() -> logged("BillingRepository", "Billing stand-in: response 1"));

        assertTrue(BillingClient.testPurchases().isEmpty());
        assertFalse(PurchaseStore.isPurchased(buyApp));
        assertNull(shadowOf(buyApp).getNextStartedActivity());
        assertFalse(buyApp.isFinishing());
        // Home, opened again, still asks remote config which ads to load.
        assertNotNull(Robolectric.buildActivity(HomeActivity.class).setup().get().remoteConfig);
    }

    @Test
    public void aPurchaseSignedByTheStandInFailsTheAppsCheck() throws Exception {
        // The stub's launchBillingFlow will now record the chosen product as owned and
        // unacknowledged and report OK.
        BillingClient.setTestFlowPurchases(true);
        BuyAppActivity buyApp = openFromHomeDrawer();
        buyApp.getBinding().lifetimeCard.performClick();
        buyApp.getBinding().buyButton.performClick();
        // A null message matches any log item under the tag; the stub signs every purchase with a
        // fixed string.
        waitFor(() -> logged("IABUtil/Security", null));
        // One more idle runs main-looper work queued after that log line before the asserts read
        // state.
        shadowOf(getMainLooper()).idle();

        // get(0) is the only purchase recorded, the one bought through the lifetime card.
        Purchase bought = BillingClient.testPurchases().get(0);
        assertEquals("noadslifetime", bought.getProducts().get(0));
        assertFalse(bought.isAcknowledged());
        AugmentedProductDetails row = offMain(() -> LocalBillingDb.INSTANCE.productDetailsDao().getProductDetails("noadslifetime"));
        // The product row is still marked purchasable after the signature check rejected the
        // purchase.
        assertTrue(row.getCanPurchase());
        assertFalse(PurchaseStore.isPurchased(buyApp));
        assertNull(shadowOf(buyApp).getNextStartedActivity());
        assertFalse(buyApp.isFinishing());
    }

    @Test
    public void buyWithoutAPlanAsksForOneAndBuysNothing() {
        BillingClient.setTestFlowPurchases(true);
        BuyAppActivity buyApp = openFromHomeDrawer();
        // No card was tapped, so selectedPackage was never set by a card before the buy button is
        // pressed.
        buyApp.getBinding().buyButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Select Package", ShadowToast.getTextOfLatestToast());
        // Although the stub would buy, no purchase was recorded, so no product reached the billing
        // flow.
        assertTrue(BillingClient.testPurchases().isEmpty());
    }

    @Test
    public void purchasedScreenRestartsTheAppAtSplash() {
        // Built straight from an intent, with no purchase behind it.
        PurchasedScreen screen = Robolectric.buildActivity(PurchasedScreen.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PurchasedScreen.class)).setup().get();
        screen.findViewById(com.app.smartswitchmobile.copymydata.transfermydata.R.id.continue_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The restart intent must carry exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(screen.isFinishing());
        assertEquals("Purchased successFully", ShadowToast.getTextOfLatestToast());
    }

    /** Home's drawer item "premium" opens BuyApp; it waits until the four cards show the store's prices. */
    private static BuyAppActivity openFromHomeDrawer() {
        // The drawer click only records the intent in Home's shadow; the test builds
        // BuyAppActivity from that intent itself.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getBinding().navPremium.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BuyAppActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("main", intent.getStringExtra("from"));
        BuyAppActivity buyApp = Robolectric.buildActivity(BuyAppActivity.class, intent).setup().get();
        ActivityBuyAppBinding b = buyApp.getBinding();
        // The loop ends once all four price views read $1.99; until then waitFor keeps idling the
        // main looper so the posted billing callbacks can run.
        waitFor(() -> "$1.99".contentEquals(b.planPrice.getText()) && "$1.99".contentEquals(b.planOnePrice.getText())
                && "$1.99".contentEquals(b.secondPlanPrice.getText()) && "$1.99".contentEquals(b.lifetimePrice.getText()));
        return buyApp;
    }

    /**
     * True if any log item under tag has exactly this message, or any item at all when message is
     * null; false for a tag with no items.
     */
    public static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (message == null || message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the condition, then idles the main looper and sleeps 20 ms, and repeats for up to 20
     * seconds; on timeout the test fails, and an interrupt becomes an AssertionError.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Room refuses queries on the main thread. */
    public static <T> T offMain(Callable<T> query) throws Exception {
        // A fresh single-thread executor on each call; get() blocks until the query ends and
        // rethrows its failure wrapped in ExecutionException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get();
        } finally {
            // Lets the worker thread end after the query, so no executor outlives the call.
            executor.shutdown();
        }
    }
}
