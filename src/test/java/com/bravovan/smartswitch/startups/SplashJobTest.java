/*
 * Robolectric tests launch SplashActivity the way the phone's launcher does. They check the
 * offline dialog's two buttons, the online path where consent and remote config come before the
 * start button, and the routing that sends the user to Home or Languages. Static helpers set the
 * network, grant or deny storage and location, and wait in real time for background work while
 * idling the main looper. Remote-config test values, ad test fill and SplashActivity.shouldShowAd
 * are static, so firstRun resets them before each test.
 */
package com.bravovan.smartswitch.startups;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.Languages.LanguagesActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Issue 4, job 1: Splash from the launcher, offline and online, and its routing rule. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void firstRun() {
        // Clearing test values leaves remote config answering with its defaults, which the online
        // test depends on.
        FirebaseRemoteConfig.clearTestValues();
        MobileAds.setTestFill(false);
        SplashActivity.shouldShowAd = true;
    }

    /** The phone's network: a connected Wi-Fi, or none. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means an active, connected Wi-Fi network; offline means there is no active
        // network at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Grants or denies all-files access and fine location, the two things the routing checks on API 33+. */
    public static void setGranted(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // A phone has its shared storage (Environment.isExternalStorageManager asks about it).
        ShadowEnvironment.addExternalDir("emulated");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes the all-files-access check fail, and MODE_ALLOWED makes it pass.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /** Starts the manifest's launcher activity as the phone does. */
    public static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is resolved from the manifest, taking the first match, so the test
        // fails if no launcher entry exists.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, launcher.activityInfo.name);
        // The cast fails if the manifest's launcher activity is not SplashActivity.
        return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 s of real time; each round idles 100 ms of virtual time and sleeps 10
        // ms, so background threads and posted work both move forward.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static Intent nextStarted() {
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void offlineShowsDialogContinueOpensLanguagesOkCloses() {
        setOnline(false);
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.continue_btn).performClick();
        assertFalse(dialog.isShowing());
        assertOpens(LanguagesActivity.class, nextStarted());
        // Continue starts Languages but leaves Splash running.
        assertFalse(splash.isFinishing());

        SplashActivity again = launch();
        // Ok on a second launch finishes Splash and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(again.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void onlineConsentThenConfigThenStartButtonOpensLanguagesOnFirstRun() throws Exception {
        setOnline(true);
        // Permissions are denied here so the start button leads to Languages, not Home.
        setGranted(false);
        SplashActivity splash = launch();
        assertNull("no offline dialog", ShadowDialog.getLatestDialog());
        // The start button shows once remote config has answered (here with its defaults).
        waitFor("the start button", () -> splash.binding.btnStart.getVisibility() == View.VISIBLE);
        // A non-null consent object shows that consent was requested before the start button
        // appeared.
        assertNotNull("consent was asked", splash.consentInformation);
        assertEquals(View.VISIBLE, splash.binding.splashwithads.getVisibility());

        splash.binding.btnStart.performClick();
        // Splash finishes only after its background work has started the next screen, so the
        // intent is read after that.
        waitFor("the next screen", splash::isFinishing);
        Intent next = nextStarted();
        assertOpens(LanguagesActivity.class, next);
        assertEquals("splash", next.getStringExtra("from"));
    }

    @Test
    public void routingOpensHomeOnlyWhenStorageAndLocationAreGranted() {
        // Offline, Splash does no consent or remote-config work, so navigateToNextScreen is called
        // directly to test the routing alone.
        setOnline(false);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        setGranted(true);
        launch().navigateToNextScreen();
        assertOpens(HomeActivity.class, nextStarted());

        // Storage stays granted and only location is denied, which is enough to send the user to
        // Languages.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch().navigateToNextScreen();
        assertOpens(LanguagesActivity.class, nextStarted());

        setGranted(true);
        // Location is granted and only storage is errored, which also sends the user to Languages
        // with "from" set to "splash" and finishes Splash.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SplashActivity splash = launch();
        splash.navigateToNextScreen();
        Intent next = nextStarted();
        assertOpens(LanguagesActivity.class, next);
        assertEquals("splash", next.getStringExtra("from"));
        assertTrue(splash.isFinishing());
    }
}
