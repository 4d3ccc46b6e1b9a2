// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): the ConsentInformation that UserMessagingPlatform hands out.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Consent is not required here: ads may always be requested, and an update always succeeds on the main looper. */
final class ConsentInformationImpl implements ConsentInformation {
    static final ConsentInformationImpl INSTANCE = new ConsentInformationImpl();

    private ConsentInformationImpl() {
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Params are ignored and onFailure is never called.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
