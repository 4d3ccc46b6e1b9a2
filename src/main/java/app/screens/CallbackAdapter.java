/*
 * Adapts one wrapped object to several callback interfaces: task completion, success and
 * continuation, consent update failure, deferred provider handling, activity results and a(). Each
 * callback casts wrapped to the type it expects, so an instance works only for the callback that
 * matches the object it was built with; any other callback throws ClassCastException. The
 * callbacks cover Crashlytics report enqueue results, delivery of the Crashlytics native
 * component, remote config results on the home screen with native ad preloading, and the splash
 * consent outcome. That consent outcome either starts ads and remote config or moves to the next
 * screen.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.nativead.NativeAdHelper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.io.File;
import java.util.Map;

public final class CallbackAdapter implements OnCompleteListener, ConsentInformation.OnConsentInfoUpdateFailureListener, j5.b_2.a_2, Deferred.DeferredHandler, Continuation, OnSuccessListener,
        androidx.activity.result.ActivityResultCallback {
    /**
     * Set once in the constructor; every callback casts it to its own expected type.
     */
    public final Object wrapped;

    public CallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object a() {
        ((h5.m_2) this.wrapped).i.a();
        // Always returns null, whatever the call above did.
        return null;
    }

    @Override
    public final void onSuccess(Object value) {
        // The success value must be a Boolean, or this cast throws ClassCastException.
        Boolean it = (Boolean) value;
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.wrapped;

        // Passes the manager and the Boolean to RemoteConfigManager's static a().
        RemoteConfigManager.a(remoteConfigManager, it);
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy crashlyticsComponent = (CrashlyticsNativeComponentDeferredProxy) this.wrapped;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the Crashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the resolved component in availableNativeComponent, so later readers of that
        // reference see it once the deferred provider delivers.
        crashlyticsComponent.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public final void onActivityResult(Object value) {
        bd.m_2 factory = (bd.m_2) this.wrapped;
        // The activity result must be a Map; it is wrapped with the factory in a bd.j and handed
        // to factory.R.
        Map values = (Map) value;
        bd.j callback = new bd.j(factory, values);
        factory.R(callback);
    }

    @Override
    public final Object then(Task task) {
        boolean enqueued;
        // Produces the continuation's Boolean result: true when the report task succeeded, false
        // otherwise. A failed task's exception is only logged, not rethrown.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();

            Logger logger = Logger.getLogger();
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());

            File reportFile = report.getReportFile();

            // The report file is deleted after a successful enqueue. A failed delete only logs a
            // warning, and the result stays true.
            boolean deleted = reportFile.delete();
            if (deleted) {
                logger.d("Deleted report file: " + reportFile.getPath());
            } else {
                logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final void onComplete(Task task) {
        HomeActivity activity = (HomeActivity) this.wrapped;
        // getResult is read only when the task succeeded. On failure only a message is logged, and
        // the ad checks below still run.
        Log.d("zh", task.isSuccessful() ? "Config parameters updated: " + (Boolean) task.getResult() : "Config parameters not updated");

        // Preloads each native ad that remote config enables and that is not cached yet.
        FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
        // Throws if the activity has not set remoteConfig, so this callback must not run before
        // remoteConfig is assigned.
        Intrinsics.checkNotNull(remoteConfig);
        // A flag alone is not enough: the ad is also skipped when its static SplashActivity slot
        // is already filled. PreloadAdCallback gets 0, 1 or 2 for receive, clone and network.
        if (remoteConfig.getBoolean("native_ad_receive") && SplashActivity.nativeAdReceive == null) {
            NativeAdHelper helper = activity.nativeAdLoader.getValue();
            String string = activity.getString(R.string.Native_receive);
            helper.loadAdWithCallback(activity, string, new PreloadAdCallback(0));
        }
        FirebaseRemoteConfig remoteConfig2 = activity.remoteConfig;
        Intrinsics.checkNotNull(remoteConfig2);
        if (remoteConfig2.getBoolean("native_ad_clone") && SplashActivity.nativeAdClone == null) {
            NativeAdHelper helper = activity.nativeAdLoader.getValue();
            String string = activity.getString(R.string.Native_clone);
            helper.loadAdWithCallback(activity, string, new PreloadAdCallback(1));
        }
        FirebaseRemoteConfig remoteConfig3 = activity.remoteConfig;
        Intrinsics.checkNotNull(remoteConfig3);
        if (remoteConfig3.getBoolean("native_ad_network") && SplashActivity.nativeAdNetwork == null) {
            NativeAdHelper helper = activity.nativeAdLoader.getValue();
            String string = activity.getString(R.string.Native_network);
            helper.loadAdWithCallback(activity, string, new PreloadAdCallback(2));
        }
    }

    /**
     * Shared continuation after the consent step. When ads may be requested, it initializes mobile
     * ads and fetches remote config; otherwise it starts the progress animation and navigates on.
     */
    public final void b() {
        SplashActivity activity = (SplashActivity) this.wrapped;
        ConsentInformation consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null below is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.canRequestAds()) {
            SplashActivity.initializeMobileAds(activity);
            SplashActivity.fetchRemoteConfig(activity);
        } else {
            activity.startProgressAnimation();
            activity.navigateToNextScreen();
        }
    }

    /**
     * The consent information could not be updated: splash goes on with the consent already known,
     * as after a successful update.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Only the error message is logged; the error itself does not stop the flow.
        Log.d("TAG", "GDPR: " + formError.getMessage());
        b();
    }
}
