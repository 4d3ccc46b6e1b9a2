// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): ConsentInformation's implementation under the SDK's obfuscated name d7.i1_2.
package d7;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;

/** a() = canRequestAds (always true: consent is not required); c lock, d update-requested flag, b runner. */
public final class i1_2 implements d9.c_2 {
    public final Object c = new Object();
    public boolean d;
    public final n1_2 b;

    i1_2(n1_2 runner) {
        this.b = runner;
    }

    public boolean a() {
        return true;
    }

    @Override
    public boolean canRequestAds() {
        return a();
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (c) {
            d = true;
        }
        b.c.execute(new m1_2(b, activity, params, onSuccess, onFailure));
    }
}
