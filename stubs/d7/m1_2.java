// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): the consent info update task under the SDK's obfuscated name d7.m1_2.
package d7;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/** Consent is not required here, so the update always succeeds. */
public final class m1_2 implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    public m1_2(n1_2 runner, Activity activity, d9.e_2 params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
