/*
 * One handler class with three unrelated callbacks, each casting the shared owner field to the
 * type it needs. onComplete reacts to a finished remote config fetch in PermissionsActivity: it
 * either loads a native ad into the screen or hides the ad container. handle registers a listener
 * with the connector that its provider yields. apply walks a cursor and passes each row to
 * owner.d. The owner given to the constructor must match the callback in use, or the first cast
 * throws a ClassCastException.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.nativead.NativeAdManager;
import databinding.ActivityPermissionsBinding;
import network.NetworkUtils;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.startups.PermissionsActivity;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class PermissionsTaskHandler implements com.google.android.gms.tasks.OnCompleteListener<Boolean>, i5.v_2.a_2, Deferred.DeferredHandler {
    public final Object owner;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        PermissionsActivity owner = (PermissionsActivity) this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // The task's Boolean result is logged only on success. In both cases the flag below is
        // read from the values remoteConfig currently holds.
        Log.d("zh", task.isSuccessful() ? "Config parameters updated: " + (Boolean) task.getResult() : "Config parameters not updated");
        FirebaseRemoteConfig remoteConfig = owner.remoteConfig;
        Intrinsics.checkNotNull(remoteConfig);
        // When the "native_ad_permission" flag is false, nothing changes: no ad is loaded and the
        // container is left as it was.
        if (remoteConfig.getBoolean("native_ad_permission")) {
            NativeAdManager permissionsHelper = owner.permissionsHelper;
            if (permissionsHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAd");
                throw null;
            }
            // An ad is requested only when none is held yet and the network is available. If an ad
            // is already held or the device is offline, the else branch hides the container.
            if (permissionsHelper.currentAd == null && NetworkUtils.isNetworkAvailable(owner)) {
                NativeAdManager permissionsHelper1 = owner.permissionsHelper;
                if (permissionsHelper1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeAd");
                    throw null;
                }
                String string = owner.getResources().getString(R.string.Native_permission);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.Native_permission)");
                ActivityPermissionsBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout nativeAd = binding.nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAd, "binding.nativeAd");
                ProgressBar loadingAd = binding.loadingAd;
                Intrinsics.checkNotNullExpressionValue(loadingAd, "binding.loadingAd");
                TextView txtLoading = binding.txtloading;
                Intrinsics.checkNotNullExpressionValue(txtLoading, "binding.txtloading");
                // The ad layout, the frame to fill, and the progress bar and text shown while
                // loading all come from the activity's binding.
                permissionsHelper1.loadNativeAd(owner, string, R.layout.ad_helper, nativeAd, loadingAd, txtLoading);
            } else {
                ActivityPermissionsBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE, so the container keeps its space in the layout while
                // hidden.
                binding.adContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void handle(Provider provider) {
        q9.a_2 holder = (q9.a_2) this.owner;
        holder.getClass();
        // This runs when the deferred provider resolves. getClass() above only forces an early
        // null check on holder.
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        j9.a_2 connector = (j9.a_2) provider.get();
        z1.w_2 eventLogger = new z1.w_2(15, connector);
        q9.b_2 listener = new q9.b_2();
        // Registers under the Crashlytics origin first, then falls back to the legacy one.
        j9.b_2 handle = connector.b("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = connector.b("crash", listener);
            // Success only under the fallback name logs a warning suggesting an update of the
            // analytics SDK.
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.");
            y2.a_2 subscriber = new y2.a_2(16);
            s9.c_2 timedEventLogger = new s9.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // Under holder's lock, each queued item in holder.c is handed to the new subscriber
            // before the four fields are set. Code that also locks holder therefore sees either
            // the old state or the fully replaced one.
            synchronized (holder) {
                for (t9.a_2 pending : (ArrayList<t9.a_2>) holder.c) {
                    subscriber.c(pending);
                }
                listener.b = subscriber;
                listener.a = timedEventLogger;
                holder.b = subscriber;
                holder.a = timedEventLogger;
            }
        } else {
            // Both names returned null, so no listener fields are set and the event logger built
            // above goes unused.
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    public PermissionsTaskHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        i5.v_2 owner = (i5.v_2) this.owner;
        Cursor cursor = (Cursor) o;
        y4.b_2 v = i5.v_2.v;
        owner.getClass();
        // Each row is an event that ran out of retries.
        while (cursor.moveToNext()) {
            // Column 0 is read as an int and column 1 as a string, and the two are passed to
            // owner.d together.
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            owner.d(i, e5.c_2.a_2.MAX_RETRIES_REACHED, string);
        }
        // apply returns null; its only work is the calls made in the loop.
        return null;
    }
}
