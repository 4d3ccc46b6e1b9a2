package com.bravovan.smartswitch.startups;

import static android.os.Looper.getMainLooper;
import static com.bravovan.smartswitch.startups.SplashJobTest.assertOpens;
import static com.bravovan.smartswitch.startups.SplashJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Issue 4, job 3: Permissions asks for all-files access, and Proceed goes on to Home. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsJobTest {

    @Test
    public void allowAsksForAllFilesAccessAndProceedOpensHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsActivity.class);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        assertEquals(4, screen.binding.permissionsRv.getAdapter().getItemCount());

        screen.findViewById(R.id.btn_allow).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        assertEquals("package:" + screen.getPackageName(), asked.intent.getDataString());
        assertEquals(501, asked.requestCode);

        screen.findViewById(R.id.btn_proceed).performClick();
        assertFalse("a second tap cannot start Home twice", screen.binding.btnProceed.isEnabled());
        Intent home = nextStarted();
        assertOpens(HomeActivity.class, home);
        assertEquals("permissions", home.getStringExtra("from"));
        assertTrue(screen.isFinishing());
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals("loading..", screen.binding.loadingLabel.getText().toString());
        // native_ad_permission is off: no native ad loads, so its placeholder never shows
        assertEquals(View.GONE, screen.binding.loadingAd.getVisibility());
        assertEquals(View.GONE, screen.binding.txtloading.getVisibility());
    }
}
