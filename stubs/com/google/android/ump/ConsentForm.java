// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): ConsentForm.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
