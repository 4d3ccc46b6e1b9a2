/*
 * On a mediation load failure, logs the adapter's class name and the error code, message and
 * domain. It then forwards the error to the listener in three forms: an info object, the message
 * with its code, and the bare code.
 */
package app.core2;

import android.os.RemoteException;

import errors.LoadError;
import mediation.LoadFailureCallback;

public final class MediationLoadCallback implements LoadFailureCallback {
    public final AdapterHolder adapter;
    public final MediationListener listener;

    public MediationLoadCallback(AdapterHolder adapterHolder, MediationListener mediationListener) {
        this.adapter = adapterHolder;
        this.listener = mediationListener;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        try {
            AdLog.log((this.adapter.instance.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.code + ". ErrorMessage = " + error.message + ". ErrorDomain = " + (String) error.domain));
            this.listener.onError(error.toInfo());
            this.listener.onErrorMessage(error.message, error.code);
            this.listener.onErrorCode(error.code);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
