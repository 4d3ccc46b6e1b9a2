/*
 * Covers the Languages screen. Tapping a row saves the code and name to MyPrefs and marks that
 * row. The arrow then copies the code to AppPreferences' "outputCodeKey", applies it as the
 * locale, and opens Permissions or Home depending on whether permissions are granted. The first
 * test checks that the next screen and a later Splash start both show French text. The second
 * checks that a return visit marks the saved row and that no choice saves "en". The default locale
 * is restored after each test.
 */
package com.bravovan.smartswitch.Languages;

import static android.os.Looper.getMainLooper;
import static com.bravovan.smartswitch.startups.SplashJobTest.assertOpens;
import static com.bravovan.smartswitch.startups.SplashJobTest.nextStarted;
import static com.bravovan.smartswitch.startups.SplashJobTest.setGranted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.PermissionsActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.startups.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import java.util.Locale;

import app.ui.LanguageAdapter;

/** Issue 4, job 2: Languages saves the chosen language and moves on; the saved choice is what later screens read. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesJobTest {

    /**
     * Captured when the test instance is built, before any test changes the default locale, so
     * restore() can put it back.
     */
    private final Locale before = Locale.getDefault();

    /** The card's fade restarts itself forever; frames follow the test's clock so idling ends. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void restore() {
        Locale.setDefault(before);
        ShadowChoreographer.setPaused(false);
    }

    /** Languages as Splash opens it on a first run. */
    private static LanguagesActivity open() {
        // The "splash" extra opens the screen the way a first run does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguagesActivity.class).putExtra("from", "splash");
        LanguagesActivity screen = Robolectric.buildActivity(LanguagesActivity.class, intent).setup().get();
        // With frames paused, this 100 ms of looper clock is what lets the list lay out and the
        // animation advance.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void tapRow(LanguagesActivity screen, int position) {
        RecyclerView list = screen.getBinding().recycleultra;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows already on screen can be tapped. The idle afterwards runs the work the click
        // posted.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedThenPermissionsOpens() {
        setGranted(false);
        LanguagesActivity screen = open();
        // Eight language rows in total. Row 5 is checked below as French.
        assertEquals(8, screen.getBinding().recycleultra.getAdapter().getItemCount());
        tapRow(screen, 5);
        assertEquals("fr", prefs("MyPrefs").getString("country", null));
        assertEquals("French", prefs("MyPrefs").getString("name", null));
        assertEquals(5, ((LanguageAdapter) screen.getBinding().recycleultra.getAdapter()).selectedPosition);

        // Permissions were denied in setGranted(false), so the arrow opens PermissionsActivity,
        // finishes Languages and applies "fr" to both the default locale and the screen's
        // resources.
        screen.getBinding().rightarrow.performClick();
        assertOpens(PermissionsActivity.class, nextStarted());
        assertTrue(screen.isFinishing());
        assertEquals("fr", prefs("AppPreferences").getString("outputCodeKey", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Issue 17: the next screen reads French, and so does a later start from the launcher
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertEquals("Continuer", permissions.binding.btnProceed.getText().toString());
        // Resets the app's resources and default locale to English, as a fresh process would have.
        // Splash must therefore show French only by reading the saved choice again.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Configuration english = new Configuration(resources.getConfiguration());
        english.setLocale(Locale.ENGLISH);
        resources.updateConfiguration(english, resources.getDisplayMetrics());
        Locale.setDefault(Locale.ENGLISH);
        SplashActivity splash = SplashJobTest.launch();
        assertEquals("Commencer", splash.binding.btnStart.getText().toString());
        assertEquals("Transfert de téléphone", splash.getString(com.app.smartswitchmobile.copymydata.transfermydata.R.string.app_name));
    }

    @Test
    public void savedChoiceIsMarkedOnReturnAndNoChoiceKeepsEnglish() {
        // With every permission granted, the arrow skips Permissions and opens Home.
        setGranted(true);
        LanguagesActivity first = open();
        // Nothing has been saved yet, so row 0 is marked and the arrow saves "en".
        assertEquals(0, ((LanguageAdapter) first.getBinding().recycleultra.getAdapter()).selectedPosition);
        first.getBinding().rightarrow.performClick();
        assertEquals("en", prefs("AppPreferences").getString("outputCodeKey", null));
        // Everything granted: the arrow skips Permissions.
        assertOpens(HomeActivity.class, nextStarted());

        // Tapping row 2 on one screen saves the choice. A second, freshly opened screen must then
        // mark row 2, and its arrow saves "es".
        tapRow(open(), 2);
        LanguagesActivity again = open();
        assertEquals(2, ((LanguageAdapter) again.getBinding().recycleultra.getAdapter()).selectedPosition);
        again.getBinding().rightarrow.performClick();
        assertEquals("es", prefs("AppPreferences").getString("outputCodeKey", null));
    }
}
