package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.bravovan.smartswitch.startups.SplashActivity;

import d7.i1_2;

/**
 * Runs when the consent form step ends; an error is only logged and never stops the splash flow.
 */
public final class SplashConsentCallback implements d9.b_2 {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(d9.f_2 consentError) {
        SplashActivity activity = this.activity;
        if (consentError != null) {
            String message = "GDPR: " + consentError.a;
            Log.d("TAG", message);
        }

        d9.c_2 consentInformation = activity.consentInformation;
        // Throws if consentInformation was never assigned.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Ads start only when the consent library reports ads may be requested; otherwise the app
        // continues without them.
        if (((i1_2) consentInformation).a()) {
            SplashActivity.initializeMobileAds(activity);
            SplashActivity.fetchRemoteConfig(activity);
        } else {
            activity.startProgressAnimation();
            activity.navigateToNextScreen();
        }
    }
}
