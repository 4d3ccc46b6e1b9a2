/*
 * Runs when the consent form is dismissed, or at once when no form was required. It logs any form
 * error. Then, with or without an error, it either starts mobile ads and remote config when ads
 * may be requested, or shows progress and moves to the next screen.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class SplashConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError consentError) {
        SplashActivity activity = this.activity;
        // consentError is null after a normal dismissal; an error is logged but does not change
        // the path taken.
        if (consentError != null) {
            String message = "GDPR: " + consentError.getMessage();
            Log.d("TAG", message);
        }

        ConsentInformation consentInformation = activity.consentInformation;
        // consentInformation must have been set before the form was shown, or this throws.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.canRequestAds()) {
            SplashActivity.initializeMobileAds(activity);
            SplashActivity.fetchRemoteConfig(activity);
        } else {
            activity.startProgressAnimation();
            activity.navigateToNextScreen();
        }
    }
}
