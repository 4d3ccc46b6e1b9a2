package app.screens;

import com.bravovan.smartswitch.startups.SplashActivity;

/**
 * Holds the splash activity so consent updates can be routed back to it.
 */
public final class SplashConsentRequester implements d9.c_2.b_2 {
    public final SplashActivity activity;

    public SplashConsentRequester(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
