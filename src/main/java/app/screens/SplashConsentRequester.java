package app.screens;

import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the splash activity so consent updates can be routed back to it.
 */
public final class SplashConsentRequester implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public SplashConsentRequester(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Consent information is up to date: the consent form is shown if required, and its dismissal
     * (SplashConsentCallback) starts the ads and remote config or moves on.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new SplashConsentCallback(activity));
    }
}
