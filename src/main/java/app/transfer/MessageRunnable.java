/*
 * Runs one of two deferred actions chosen by kind: showing a connection-error toast on the clone
 * screen, or completing a Firebase OptionalProvider once with its real provider and passing that
 * provider to the handler that was waiting for it.
 */
package app.transfer;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;

import utils.ToastHelper;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRunnable implements Runnable {
    public final int kind;

    public final Object first;
    public final Object second;

    public MessageRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String message = (String) this.first;
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) this.second;
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String text;
                // Only an exact match of Host unreachable gets the same-Wi-Fi hint; any other
                // message falls back to the generic connection-problem text.
                if (Intrinsics.areEqual(message, "Host unreachable")) {
                    text = activity.getString(R.string.you_re_not_connected_to_same_wifi_as_with_sender);
                } else {
                    text = activity.getString(R.string.some_connection_problem);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.some_connection_problem)");
                }
                ToastHelper.showToast(activity, text);
                return;
            }
            default: {
                OptionalProvider provider = (OptionalProvider) this.first;
                Provider value = (Provider) this.second;
                // A delegate other than EMPTY_PROVIDER means a provider was already supplied, so a
                // second run throws.
                if (provider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // The waiting handler is taken and cleared, and the delegate set, together under
                // the provider's lock; the handler itself is called after the lock is released.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = value;
                }
                handler.handle(value);
                return;
            }
        }
    }
}
