/*
 * Drives Home's rate entry to the point where a low smiley closes the rate dialog, records "rated"
 * in MyPrefs and opens the feedback dialog. Each refused review must leave a toast, keep the
 * dialog open with Send enabled, and start nothing. An accepted review must start a mailto view
 * intent whose body is the URL-encoded text, and then close the dialog.
 */
package app.core;

import static com.bravovan.smartswitch.startups.HomeJobTest.nextStarted;
import static com.bravovan.smartswitch.startups.HomeJobTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.HomeJobTest;
import com.hsalf.smilerating.SmileRating;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: the rate dialog's low smiley opens the feedback dialog, which mails the review. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogJobTest {

    @After
    public void tearDown() {
        new HomeJobTest().tearDown();
    }

    @Test
    public void aLowRatingOpensFeedbackThatMailsTheTypedReview() {
        HomeActivity home = startHome();
        home.findViewById(R.id.nav_rate).performClick();
        // The latest dialog at this point is the rate dialog opened by the nav item. After the
        // smiley is chosen, the latest dialog becomes the feedback dialog.
        Dialog rate = ShadowDialog.getLatestDialog();
        ((SmileRating) rate.findViewById(R.id.ratingBar)).setSelectedSmile(SmileRating.BAD);
        assertFalse(rate.isShowing());
        assertTrue("the exit sheet stops offering the rating",
                home.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("rated", false));

        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        EditText review = feedback.findViewById(R.id.feedbackEt);
        // Both an empty text and a single letter padded with spaces must be refused.
        for (String refused : new String[] {"", "  a "}) {
            review.setText(refused);
            feedback.findViewById(R.id.sendBtn).performClick();
            assertEquals("Please enter a review", ShadowToast.getTextOfLatestToast());
            assertTrue(feedback.isShowing());
            assertTrue(feedback.findViewById(R.id.sendBtn).isEnabled());
            // Null means no intent was started, so no mail screen opened for a refused review.
            assertNull(nextStarted());
        }

        review.setText("Transfers stall at 90%");
        feedback.findViewById(R.id.sendBtn).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Encoding example: spaces become %20 and the percent sign becomes %25, so "Transfers
        // stall at 90%" ends the URI as "Transfers%20stall%20at%2090%25".
        assertTrue(mail.getDataString().endsWith("?body=Transfers%20stall%20at%2090%25"));
        assertFalse(feedback.isShowing());
    }
}
