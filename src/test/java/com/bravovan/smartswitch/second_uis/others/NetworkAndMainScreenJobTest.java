/*
 * Runs the Network and MainScreen activities under Robolectric: Network's text views are filled
 * from a shadowed WifiManager's connection info and scan results, and both screens' native-ad
 * slots are checked with MobileAds' test fill off and on. Network's slot is also gated by the
 * remote-config flag "native_ad_network". setUp and tearDown reset the fill, the remote-config
 * test values and SplashActivity.nativeAdNetwork, so no test or later class inherits ad state.
 * MainScreen's buttons are checked by the intents they start, and its back paths by the exit
 * sheet.
 */
package com.bravovan.smartswitch.second_uis.others;

import static android.os.Looper.getMainLooper;
import static com.bravovan.smartswitch.startups.HomeJobTest.assertOpens;
import static com.bravovan.smartswitch.startups.HomeJobTest.clickExpectingExit;
import static com.bravovan.smartswitch.startups.HomeJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.second_uis.OldNewActivity;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/** Issue 5: Network shows the Wi-Fi manager's facts, MainScreen's buttons; issue 11: their ad slots. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAndMainScreenJobTest {

    @Before
    public void setUp() {
        System.setProperty("smartswitch.hotspot", "127.0.0.1");
        // Fill off, no config values and no cached ad choice: every test starts on the no-ad path
        // and turns fill or flags on itself.
        MobileAds.setTestFill(false);
        FirebaseRemoteConfig.clearTestValues();
        SplashActivity.nativeAdNetwork = null;
    }

    @After
    public void tearDown() {
        MobileAds.setTestFill(false);
        FirebaseRemoteConfig.clearTestValues();
        SplashActivity.nativeAdNetwork = null;
    }

    static NetworkActivity openNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkActivity network = Robolectric.buildActivity(NetworkActivity.class, new Intent(app, NetworkActivity.class)).setup().get();
        // idle() runs everything posted during setup, including ad load callbacks, before the
        // checks.
        shadowOf(getMainLooper()).idle();
        return network;
    }

    @Test
    public void networkShowsNameIpBandAndSecurityOfTheWifi() throws Exception {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // This BSSID and the 5180 frequency match the "mine" scan result below.
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        // The unrelated WEP network is listed first, so showing the first scan result would give
        // "WEP" instead of "WPA2".
        ScanResult other = ShadowScanResult.newInstance("Other", "02:00:00:00:00:09", "[WEP][ESS]", -40, 2412);
        ScanResult mine = ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 5180);
        shadowOf(wifi).setScanResults(java.util.Arrays.asList(other, mine));

        NetworkActivity network = openNetwork();
        assertTrue(network.binding.networkName.getText().toString().contains("HomeNet"));
        assertEquals("127.0.0.1", network.binding.ipaddress.getText().toString());
        // The connection's 5180 MHz is shown in GHz: 5180 becomes "5.18 GHz".
        assertEquals("5.18 GHz", network.binding.networkType.getText().toString());
        // The security comes from the capabilities of the connected network's scan entry:
        // "[WPA2-PSK-CCMP][ESS]" shows as "WPA2".
        assertEquals("WPA2", network.binding.encrption.getText().toString());
        // remote config has no server and no "native_ad_network": the ad slot is removed
        assertEquals(View.GONE, network.binding.bottomlayouts.getVisibility());
        network.findViewById(R.id.back).performClick();
        assertTrue(network.isFinishing());
    }

    @Test
    public void networkAdSlotKeepsOnNoFillAndShowsALoadedAd() {
        // With the flag on and no fill, the slot stays visible but holds no ad view.
        FirebaseRemoteConfig.setTestValue("native_ad_network", true);
        NetworkActivity network = openNetwork();
        assertEquals(View.VISIBLE, network.binding.bottomlayouts.getVisibility());
        assertEquals(0, network.binding.nativeAd.getChildCount());

        MobileAds.setTestFill(true);
        // A second Network opened with fill on gets one NativeAdView whose headline is "Test ad",
        // and its loading sign is hidden.
        network = openNetwork();
        FrameLayout slot = network.binding.nativeAd;
        assertEquals(1, slot.getChildCount());
        NativeAdView ad = (NativeAdView) slot.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, network.binding.loadingAd.getVisibility());
    }

    @Test
    public void mainScreenButtonsOpenTheirScreensAndBackAsksBeforeClosing() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // no fill: the loading signs go, the slot stays empty
        assertEquals(0, main.binding.nativeAd.getChildCount());
        assertEquals(View.GONE, main.binding.loadingAd.getVisibility());

        main.binding.home.performClick();
        Intent home = nextStarted();
        assertOpens(HomeActivity.class, home);
        // Home is opened with "from" set to "splash".
        assertEquals("splash", home.getStringExtra("from"));
        main.binding.clone.performClick();
        Intent clone = nextStarted();
        assertOpens(OldNewActivity.class, clone);
        // The clone screen's intent carries NEW_TASK.
        assertTrue((clone.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // System back only shows the exit sheet; it is dismissed here without choosing, and the
        // screen stays open.
        sheet.dismiss();
        main.binding.back.performClick();
        sheet = ShadowDialog.getLatestDialog();
        // The screen's own back button shows the sheet again; its exit closes the sheet and
        // finishes MainScreen.
        clickExpectingExit(sheet.findViewById(R.id.exit));
        assertFalse(sheet.isShowing());
        assertTrue(main.isFinishing());

        MobileAds.setTestFill(true);
        // A fresh MainScreen with fill on places a NativeAdView first in its slot and hides its
        // loading text.
        main = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.binding.nativeAd.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, main.binding.txtloading.getVisibility());
    }
}
