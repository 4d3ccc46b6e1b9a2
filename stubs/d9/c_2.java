// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): ConsentInformation under the SDK's obfuscated name d9.c_2.
package d9;

import com.google.android.ump.ConsentInformation;

public interface c_2 extends ConsentInformation {
    /** The failure listener; implement onConsentInfoUpdateFailure(FormError). */
    interface a_2 extends ConsentInformation.OnConsentInfoUpdateFailureListener {
    }

    /** The success listener; implement onConsentInfoUpdateSuccess(). */
    interface b_2 extends ConsentInformation.OnConsentInfoUpdateSuccessListener {
    }
}
