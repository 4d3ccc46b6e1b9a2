package com.bravovan.smartswitch.startups;

import static android.os.Looper.getMainLooper;
import static com.bravovan.smartswitch.startups.HomeJobTest.assertOpens;
import static com.bravovan.smartswitch.startups.HomeJobTest.nextStarted;
import static com.bravovan.smartswitch.subsription.BuyAppJobTest.logged;
import static com.bravovan.smartswitch.subsription.BuyAppJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.Languages.LanguagesActivity;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.advertisement.OpenappAdmob;
import com.bravovan.smartswitch.helpers.SmartApplication;
import com.bravovan.smartswitch.second_uis.OldNewActivity;
import com.bravovan.smartswitch.second_uis.StoreActivity;
import com.bravovan.smartswitch.second_uis.others.MainScreen;
import com.bravovan.smartswitch.second_uis.others.NetworkActivity;
import com.bravovan.smartswitch.second_uis.others.ReminderActivity;
import com.bravovan.smartswitch.subsription.BuyAppJobTest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.time.Duration;

import app.billing.PurchaseStore;

/** Issues 11 and 16: the Home and Reminder interstitial, the app-open ad and the purchase gate over them. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {

    @Before
    public void setUp() {
        // Home's statics are shared with HomeJobTest and set back before each test.
        new HomeJobTest().resetStatics();
        MobileAds.setTestFill(false);
        FirebaseRemoteConfig.clearTestValues();
        BillingClient.resetTest();
        // the network card goes straight to its flow (its Reminder was seen)
        prefs("MyPrefs").edit().putBoolean("visible3", false).commit();
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        SplashActivity.oldNewNativeAd = null;
        MobileAds.setTestFill(false);
        FirebaseRemoteConfig.clearTestValues();
        new BuyAppJobTest().tearDown();
    }

    private static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Home as Permissions opens it, every card's Reminder seen, its next card tap the one through the ad. */
    private static ActivityController<HomeActivity> homeAtTheAdTap() {
        // Together with "visible3" from setUp, all four cards' Reminders count as seen, so each
        // card goes straight to its flow.
        for (String key : new String[] {"visible1", "visible2", "visible4"}) prefs("MyPrefs").edit().putBoolean(key, false).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "permissions");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // 600 ms lets Home load the interstitial the next tap shows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // Set after setup, so the next card tap is the one that goes through the ad.
        HomeActivity.cardTapCount = 2;
        return home;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Object appOpenAd() throws Exception {
        // The held app-open ad is a private field, read by reflection; null means none is held. A
        // renamed field throws NoSuchFieldException here.
        OpenappAdmob appOpen = ((SmartApplication) RuntimeEnvironment.getApplication()).diComponent.provider.get();
        java.lang.reflect.Field ad = OpenappAdmob.class.getDeclaredField("appOpenAd");
        ad.setAccessible(true);
        return ad.get(appOpen);
    }

    /**
     * Each card's tap through the ad shows the interstitial that Home keeps loaded, then opens its
     * screen once; back from it (the system's or the screen's own) brings Home back, which opens
     * nothing again and loads the next ad.
     */
    @Test
    public void theAdTapShowsTheLoadedInterstitialThenOpensTheScreenOnce() throws Exception {
        MobileAds.setTestFill(true);
        ActivityController<HomeActivity> home = homeAtTheAdTap();
        Object[][] cards = {
                {R.id.send_card, StoreActivity.class, R.id.back_btn},
                {R.id.receive_card, GarnonoActivity.class, null},
                {R.id.clone_card, OldNewActivity.class, null},
                {R.id.network_card, NetworkActivity.class, R.id.back}};
        for (Object[] card : cards) {
            // Set again for every card, because each tap moves the count on.
            HomeActivity.cardTapCount = 2;
            assertNotNull(home.get().onDemandInterstialAd.getAd());
            home.get().findViewById((Integer) card[0]).performClick();
            // Nothing may open before the ad is shown.
            assertNull("the screen waits for the ad", started());
            Intent flow = nextStarted();
            assertOpens((Class<?>) card[1], flow);
            assertNull("shown", home.get().onDemandInterstialAd.getAd());

            // Home is paused while the screen runs and resumed after back, as the system does.
            home.pause();
            ComponentActivity screen = Robolectric.buildActivity(((Class<?>) card[1]).asSubclass(ComponentActivity.class), flow).setup().get();
            // A null back id means the system back is used.
            if (card[2] == null) screen.getOnBackPressedDispatcher().onBackPressed();
            else screen.findViewById((Integer) card[2]).performClick();
            assertTrue(screen.isFinishing());
            home.resume();
            // 2 s gives the resumed Home time to open a screen a second time or load the next ad.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(((Class<?>) card[1]).getSimpleName() + " opened again", started());
        }
    }

    @Test
    public void withNoFillTheAdTapOpensTheScreenAtOnce() {
        homeAtTheAdTap().get().findViewById(R.id.network_card).performClick();
        assertOpens(NetworkActivity.class, started());
        assertTrue(HomeActivity.lastTapShowedAd);
    }

    /** Reminder's continue shows the interstitial that Home loaded, then its screen, and closes. */
    @Test
    public void reminderShowsHomesInterstitialThenItsScreen() {
        MobileAds.setTestFill(true);
        HomeActivity home = HomeJobTest.startHome();
        home.findViewById(R.id.clone_card).performClick();
        Intent reminder = nextStarted();
        assertOpens(ReminderActivity.class, reminder);
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, reminder).setup().get();
        screen.findViewById(R.id.continee).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("shown", home.onDemandInterstialAd.getAd());
        assertOpens(OldNewActivity.class, started());
        // A second start of the screen would show up here.
        assertNull("opened once", nextStarted());
        assertTrue(screen.isFinishing());
    }

    /** The other screens that own a native-ad slot (Network and MainScreen: NetworkAndMainScreenJobTest). */
    @Test
    public void theOtherScreensSlotsStayEmptyOnNoFillAndTakeALoadedAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseRemoteConfig.setTestValue("native_ad_permission", true);
        FirebaseRemoteConfig.setTestValue("native_ad_clone", true);
        Intent[] screens = {
                new Intent(app, LanguagesActivity.class).putExtra("from", "splash"),
                new Intent(app, PermissionsActivity.class),
                new Intent(app, OldNewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)};
        // Languages' card fade restarts itself forever: frames follow the test's clock
        ShadowChoreographer.setPaused(true);
        for (boolean fill : new boolean[] {false, true}) {
            MobileAds.setTestFill(fill);
            for (Intent screen : screens) {
                // Each intent names its own screen class, so one loop builds all three.
                Class<? extends Activity> type = Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> shown = Robolectric.buildActivity(type, screen).setup();
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
                ViewGroup slot = shown.get().findViewById(R.id.native_ad);
                boolean hasAd = slot.getChildCount() == 1 && slot.getChildAt(0) instanceof NativeAdView;
                // The message names the screen and case that failed.
                assertEquals(type.getSimpleName() + (fill ? " with an ad" : " on no fill"), fill, hasAd);
                assertFalse(shown.get().isFinishing());
                // the user leaves it (its task listeners then stay its own)
                shown.pause().stop().destroy();
            }
        }
    }

    /**
     * The process lifecycle as a phone starts it: the manifest's InitializationProvider runs
     * ProcessLifecycleInitializer. Robolectric installs no manifest provider and keeps these
     * libraries' statics from earlier tests, so they are first set back as a new process has them.
     */
    private static void startProcessLifecycle() throws Exception {
        // an app-open load that the stale started state set off at the application's start ends first
        shadowOf(getMainLooper()).idle();
        set(AppInitializer.class, null, "sInstance", null);
        Object owner = ProcessLifecycleOwner.get();
        set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "stopSent", true);
        // Runs ProcessLifecycleInitializer through the provider, as the manifest does on a phone.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesBack() throws Exception {
        startProcessLifecycle();
        MobileAds.setTestFill(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertNotNull("loaded on the first start", appOpenAd());

        // Fill is off from here, so the fetch that follows the shown ad finds none and leaves the
        // field null.
        MobileAds.setTestFill(false);
        home.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull("kept while the app is away", appOpenAd());
        // Coming back to the foreground is what shows the held ad.
        home.restart().resume();
        shadowOf(getMainLooper()).idle();
        // shown and dismissed; the next one is being fetched (and finds no fill)
        assertNull(appOpenAd());
    }

    /** A purchase in the billing stand-in is not signed with the app's key: the app stays unpaid. */
    @Test
    public void theUnverifiedStandInPurchaseLeavesTheAppUnpaidWithAds() throws Exception {
        startProcessLifecycle();
        BillingClient.recordTestPurchase("noads30days", BillingClient.ProductType.SUBS);
        MobileAds.setTestFill(true);
        HomeJobTest.startHome();
        // The purchase check logs under "IABUtil/Security"; its result is read only after that
        // line.
        waitFor(() -> logged("IABUtil/Security", null));
        assertFalse(PurchaseStore.isPurchased(RuntimeEnvironment.getApplication()));
        assertNotNull("the app-open ad is requested", appOpenAd());
    }

    /**
     * The gate's paid branch on the screens that do not start billing (Home's billing start sets the
     * flag from the store again). No purchase can pass the check here, so this test's own setup
     * writes the app's preference that a verified purchase would write.
     */
    @Test
    public void aPaidAppRequestsNoAd() throws Exception {
        // Written before the process lifecycle starts, so the app-open gate already sees the paid
        // flag.
        prefs("preferenceName").edit().putBoolean("isPurchased", true).commit();
        startProcessLifecycle();
        FirebaseRemoteConfig.setTestValue("native_ad_network", true);
        MobileAds.setTestFill(true);
        NetworkActivity network = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, network.binding.bottomlayouts.getVisibility());
        assertEquals(0, network.binding.nativeAd.getChildCount());
        assertNull("no app-open ad requested", appOpenAd());
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, main.binding.nativeAd.getChildCount());

        // Started from Network with "btn" "clone", with no Home behind it.
        Intent clone = new Intent(network, ReminderActivity.class).putExtra("btn", "clone");
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class, clone).setup().get();
        reminder.findViewById(R.id.continee).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(OldNewActivity.class, nextStarted());
        assertTrue("no ad path: the Reminder closes", reminder.isFinishing());
        // No Reminder ad is left pending for Home to show later.
        assertFalse(HomeActivity.reminderAdPending);
    }
}
