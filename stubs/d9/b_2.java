// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): ConsentForm.OnConsentFormDismissedListener under the SDK's obfuscated name d9.b_2.
package d9;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** a(error) = onConsentFormDismissed(error). */
public interface b_2 extends ConsentForm.OnConsentFormDismissedListener {
    void a(f_2 error);

    @Override
    default void onConsentFormDismissed(FormError formError) {
        a(formError);
    }
}
