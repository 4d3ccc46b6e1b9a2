/*
 * One class implementing several callback interfaces, each casting the untyped target to the type
 * it needs. variant matters only in then. then either starts remote config activation once its two
 * cache tasks finish, or returns a task already completed with the response held in target.
 * onSuccess may call f(0L) on the received object, handle stores a provided value,
 * onActivityResult forwards a Boolean to its owner, and onFailure passes the exception to
 * RemoteConfigManager.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import va.k0_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteTaskHandler implements Deferred.DeferredHandler, OnSuccessListener, OnFailureListener, SuccessContinuation, androidx.activity.result.ActivityResultCallback {
    public final int variant;
    public final Object target;

    @Override
    public final Task then(Object o) {
        // Only variant 4 takes the activation path. Every other value treats target as a
        // FetchResponse.
        switch (variant) {
            case 4:
                {
                    FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.target;
                    Void v = (Void) o;
                    // Both config containers are fetched, and the continuation runs on remoteConfig.executor
                    // only once both tasks have completed.
                    Task<ConfigContainer> first = remoteConfig.fetchedConfigsCache.get();
                    Task<ConfigContainer> second = remoteConfig.activatedConfigsCache.get();
                    return Tasks.whenAllComplete(first, second).continueWithTask(remoteConfig.executor, new FirebaseRemoteConfig.ActivateContinuation(remoteConfig, first, second));
                }
            default:
                {
                    ConfigFetchHandler.FetchResponse listener = (ConfigFetchHandler.FetchResponse) this.target;
                    ConfigContainer container = (ConfigContainer) o;
                    int[] codes = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
                    // Tasks.forResult yields a task that has already completed with target as its
                    // result.
                    return Tasks.forResult(listener);
                }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        k0_2 syncTask = (k0_2) o;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        FirebaseMessaging.a_2 autoInit = messaging.g;
        boolean enabled;
        // The explicit auto-init flag is read under autoInit's lock. When that flag is unset, the
        // result of messaging.a.h() decides instead.
        synchronized (autoInit) {
            autoInit.a();
            Boolean explicitFlag = autoInit.c;
            enabled = explicitFlag != null ? explicitFlag.booleanValue() : messaging.a.h();
        }
        // Example: with auto-init on and h.a() returning a value, f(0L) is called only when g,
        // read under syncTask's lock, is false.
        if (enabled && (syncTask.h.a() != null ? 1 : 0) != 0) {
            boolean syncing;
            synchronized (syncTask) {
                syncing = syncTask.g;
            }
            if (!syncing) {
                syncTask.f(0L);
            }
        }
    }

    public RemoteTaskHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Once the deferred provider resolves, its value is set into the a field of target.
     */
    @Override
    public final void handle(Provider result) {
        ((ea.a_2) target).a.set((m9.a_2) result.get());
    }

    @Override
    public final void onActivityResult(Object o) {
        bd.m_2 owner = (bd.m_2) this.target;
        Boolean value = (Boolean) o;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null owner throws here, before the Boolean result is forwarded.
        owner.R(new bd.g_2(owner, value));
    }

    @Override
    public final void onFailure(Exception exception) {
        // Failures go to RemoteConfigManager's static b, together with the manager held in target.
        RemoteConfigManager.b((RemoteConfigManager) target, exception);
    }
}
