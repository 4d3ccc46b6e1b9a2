/*
 * Robolectric tests drive HomeActivity and ReminderActivity by clicking their views, then check
 * which screen each tap starts by reading the next started intent off the application shadow after
 * idling the main looper. HomeActivity keeps its tap counter and pending-flow flags in static
 * fields, which outlive each activity instance, so resetStatics puts them back before every test.
 * Reminder flags live in the "MyPrefs" preferences, and clearing them changes what the next card
 * tap does. The static helpers startHome, nextStarted, assertOpens and clickExpectingExit are
 * public.
 */
package com.bravovan.smartswitch.startups;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import ads.nativead.InterstitialAdManager;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.Languages.LanguagesActivity;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;
import com.bravovan.smartswitch.second_uis.AppGalleryActivity;
import com.bravovan.smartswitch.second_uis.OldNewActivity;
import com.bravovan.smartswitch.second_uis.StoreActivity;
import com.bravovan.smartswitch.second_uis.others.NetworkActivity;
import com.bravovan.smartswitch.second_uis.others.ReminderActivity;
import com.bravovan.smartswitch.subsription.BuyAppActivity;
import com.bravovan.smartswitch.subsription.BuyAppJobTest;
import com.hsalf.smilerating.SmileRating;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Issue 5: Home's cards through Reminder, its drawer, and the Reminder flag and ad counter rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void resetStatics() {
        // Without this reset, a tap count left by one test would shift where the interstitial
        // falls in the next test.
        HomeActivity.cardTapCount = 0;
        HomeActivity.pageIndex = 1;
        HomeActivity.reminderAdAllowed = true;
        HomeActivity.lastTapShowedAd = false;
        HomeActivity.reminderAdPending = false;
        HomeActivity.networkFlowPending = false;
        HomeActivity.sendFlowPending = false;
        HomeActivity.cloneFlowPending = false;
        HomeActivity.receiveFlowPending = false;
        new InterstitialAdManager().setAd(null);
    }

    @After
    public void tearDown() {
        // The dark-theme toggle sets AppCompat's process-wide default night mode, so it goes back
        // to following the system here or it would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Home starts billing: its repository and database belong to this test's application
        new BuyAppJobTest().tearDown();
    }

    /** Home as PermissionsActivity opens it, after its first resume check has run. */
    public static HomeActivity startHome() {
        // The "permissions" extra matches what PermissionsJobTest expects Proceed to send to Home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "permissions");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // 600 ms of virtual time runs the delayed posts queued during setup before the caller taps
        // anything.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        return home;
    }

    public static Intent nextStarted() {
        // Idling first lets clicks that post their startActivity run; getNextStartedActivity then
        // takes the oldest unread intent, so repeated calls move forward and return null once
        // nothing more was started.
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        // Only the component class is compared, so extras and flags never affect this check.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static boolean reminderShown(String key) {
        // The default is true, so a key never written counts as still shown and reads false only
        // after ReminderActivity clears it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    @Test
    public void eachCardOpensReminderFirstThenItsFlow() {
        HomeActivity home = startHome();
        // Each row holds the card id, the "btn" extra Reminder should get, that card's prefs flag,
        // the flow screen it finally opens, and the "from" extra that flow should carry (null
        // where none is expected).
        Object[][] cards = {
                {R.id.send_card, "send", "visible1", StoreActivity.class, "Images"},
                {R.id.receive_card, "receive", "visible2", GarnonoActivity.class, "receive"},
                {R.id.clone_card, "clone", "visible4", OldNewActivity.class, null},
                {R.id.network_card, "network", "visible3", NetworkActivity.class, null},
        };
        for (Object[] card : cards) {
            View view = home.findViewById((Integer) card[0]);
            view.performClick();
            // The first tap on each card goes through Reminder because its flag is not yet written
            // and reads true.
            Intent reminder = nextStarted();
            assertOpens(ReminderActivity.class, reminder);
            assertEquals(card[1], reminder.getStringExtra("btn"));
            assertFalse(reminder.getStringExtra("remindertext").isEmpty());

            // The flag is checked straight after setup, before any click, so Reminder clears it
            // while it is being created.
            ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, reminder).setup().get();
            assertFalse("Reminder clears its flag", reminderShown((String) card[2]));
            // Continue is clicked after 600 ms of idling and the flow is read after another 200
            // ms, so delayed posts on both sides run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
            screen.findViewById(R.id.continee).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            assertOpens((Class<?>) card[3], nextStarted());
            assertTrue("Reminder closes behind its flow", screen.isFinishing());
            assertFalse(HomeActivity.reminderAdPending);

            // A second tap on the same card skips Reminder because its flag now reads false, and
            // it opens the flow directly with its "from" extra.
            view.performClick();
            Intent flow = nextStarted();
            assertOpens((Class<?>) card[3], flow);
            assertEquals(card[4], flow.getStringExtra("from"));
        }
    }

    private static Intent nextOf(HomeActivity home, int card) {
        // Clicks the view with that id on Home and returns whatever it started, or null if nothing
        // was started.
        home.findViewById(card).performClick();
        return nextStarted();
    }

    @Test
    public void eachDrawerItemDoesItsAction() {
        HomeActivity home = startHome();
        Intent history = nextOf(home, R.id.nav_history);
        assertOpens(GarnonoHistoryActivity.class, history);
        assertEquals("main", history.getStringExtra("from"));
        assertOpens(AppGalleryActivity.class, nextOf(home, R.id.nav_gallery));
        assertOpens(LanguagesActivity.class, nextOf(home, R.id.nav_languages));
        assertOpens(BuyAppActivity.class, nextOf(home, R.id.nav_premium));

        // Privacy shows a dialog in place and starts nothing, so the next started intent is null.
        assertTrue(nextOf(home, R.id.nav_privacy) == null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertNotNull(privacy.findViewById(R.id.webView));
        privacy.findViewById(R.id.closeBtn).performClick();
        assertFalse(privacy.isShowing());

        Intent share = nextOf(home, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, and the inner intent's text ends with
        // this app's package id.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        Intent moreApps = nextOf(home, R.id.nav_more_apps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        home.findViewById(R.id.nav_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((SmileRating) rate.findViewById(R.id.ratingBar)).setSelectedSmile(SmileRating.GREAT);
        // Selecting the GREAT smile alone starts the market intent and dismisses the rating
        // dialog; no other button is pressed.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());

        home.findViewById(R.id.nav_exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No only dismisses the dialog and leaves Home running; Yes ends in System.exit, which
        // clickExpectingExit stops.
        exit.findViewById(R.id.no_button).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.findViewById(R.id.nav_exit).performClick();
        exit = ShadowDialog.getLatestDialog();
        clickExpectingExit(exit.findViewById(R.id.yes_button));
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());

        // Last: the night mode change recreates Home, which Robolectric cannot finish (AppCompat
        // compares against a configuration it never updates), so nothing idles after it.
        android.widget.CompoundButton darkTheme = home.findViewById(R.id.nav_dark_theme);
        darkTheme.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Each read uses the opposite default, so a missing DARKTHEME key fails the assertion
        // instead of passing.
        assertTrue(home.getSharedPreferences("SMARTSWITCH", Context.MODE_PRIVATE).getBoolean("DARKTHEME", false));
        darkTheme.setChecked(false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(home.getSharedPreferences("SMARTSWITCH", Context.MODE_PRIVATE).getBoolean("DARKTHEME", true));
    }

    /** Clicks a view whose action ends with System.exit, stopping the exit at the JVM's door. */
    @SuppressWarnings("removal")
    public static void clickExpectingExit(View view) {
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, so System.exit unwinds out of performClick as a SecurityException
        // instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            view.performClick();
            // fail throws an AssertionError, which the SecurityException catch does not take, so a
            // click that never exits still fails the test.
            fail("System.exit not called");
        } catch (SecurityException expected) {
        } finally {
            // Runs on every path, so the exit-blocking manager never stays installed for later
            // tests.
            System.setSecurityManager(previous);
        }
    }

    /** Back closes an open drawer first, then asks through the sheet, which offers the rating until rated. */
    @Test
    public void backAsksThroughTheSheetWhichOffersTheRatingUntilRated() {
        HomeActivity home = startHome();
        // The drawer is opened without animation, so it counts as open at once with no frames
        // drawn.
        home.getBinding().drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the drawer closes instead", ShadowDialog.getLatestDialog() == null);
        // its closing slide needs drawing, which Robolectric does not do
        home.getBinding().drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START, false);

        // With the drawer closed, the same back press now shows the sheet, whose rate row is
        // visible before any rating.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View rate = sheet.findViewById(R.id.rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        // Rate dismisses the sheet and opens the rating dialog, and Later then closes that dialog.
        rate.performClick();
        assertFalse(sheet.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
        ShadowDialog.getLatestDialog().findViewById(R.id.laterTv).performClick();

        home.getOnBackPressedDispatcher().onBackPressed();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("rated (or declined): no more offers", View.GONE, sheet.findViewById(R.id.rate).getVisibility());
        // The sheet's exit ends in System.exit, so Home is checked as finishing only after
        // clickExpectingExit has caught it.
        clickExpectingExit(sheet.findViewById(R.id.exit));
        assertTrue(home.isFinishing());
    }

    @Test
    public void reminderWithoutButtonClearsTheNetworkFlagAndOpensNetwork() {
        // With no "btn" extra, Reminder clears only "visible3", leaves the other three flags
        // unwritten, and continues to NetworkActivity.
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), ReminderActivity.class);
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, bare).setup().get();
        assertFalse(reminderShown("visible3"));
        assertTrue(reminderShown("visible1") && reminderShown("visible2") && reminderShown("visible4"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(R.id.continee).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(NetworkActivity.class, nextStarted());

        screen = Robolectric.buildActivity(ReminderActivity.class, bare).setup().get();
        // Back finishes Reminder and starts no flow at all.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(nextStarted() == null);
    }

    /**
     * Card taps 1 and 2 open the flow directly, the third goes through the interstitial and resets
     * the counter to 1, so from then on every second tap does; a Reminder reached through that ad
     * shows none of its own and closes.
     */
    @Test
    public void everySecondTapFromTheThirdGoesThroughTheAd() {
        // With "visible3" already false, every network tap skips Reminder, so each tap tests only
        // the ad counter.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("visible3", false).commit();
        HomeActivity home = startHome();
        // Under the counter rule above, taps 3, 5 and 7 go through the ad, and NetworkActivity
        // still opens on every tap.
        boolean[] throughAd = {false, false, true, false, true, false, true};
        for (int tap = 0; tap < throughAd.length; tap++) {
            assertOpens(NetworkActivity.class, nextOf(home, R.id.network_card));
            assertEquals("tap " + (tap + 1), throughAd[tap], HomeActivity.lastTapShowedAd);
            assertEquals("tap " + (tap + 1), throughAd[tap], HomeActivity.networkFlowPending);
            // Cleared after each tap so the next tap's flag is checked on its own.
            HomeActivity.networkFlowPending = false;
        }

        // Set by hand to stand for arriving through the ad; Reminder then shows no ad of its own,
        // opens OldNewActivity and finishes.
        HomeActivity.lastTapShowedAd = true;
        Intent reminder = new Intent(home, ReminderActivity.class).putExtra("btn", "clone");
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, reminder).setup().get();
        screen.findViewById(R.id.continee).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(OldNewActivity.class, nextStarted());
        assertTrue(screen.isFinishing());
        assertFalse(HomeActivity.reminderAdPending);
    }
}
