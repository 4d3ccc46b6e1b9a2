package app.screens;

import kotlin.jvm.internal.Intrinsics;

import com.bravovan.smartswitch.startups.SplashActivity;

import d7.i1_2;
import d7.m1_2;
import d7.n1_2;

/**
 * Coroutine body that fetches consent information and starts the consent update.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.SplashActivity$GDPR$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class SplashGdprFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SplashActivity this$0;
    public final d9.e_2 $request;

    public SplashGdprFlow(SplashActivity splashActivity, d9.e_2 request, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = splashActivity;
        this.$request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the same activity and request.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SplashGdprFlow(this.this$0, this.$request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashGdprFlow) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed into the coroutine before doing any work.
        kotlin.ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.this$0;
        i1_2 instance = d7.a_2.a(splashActivity).b();
        // Stored on the activity first so the consent callbacks can read it later.
        splashActivity.consentInformation = instance;

        SplashActivity splashActivity2 = this.this$0;
        d9.c_2 consentInformation = splashActivity2.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        d9.e_2 request = this.$request;

        SplashConsentRequester splashConsentRequester = new SplashConsentRequester(splashActivity2);
        CallbackAdapter callbackAdapter = new CallbackAdapter(splashActivity2);
        i1_2 instance2 = (i1_2) consentInformation;
        // The flag is set under the instance's own lock, since the update runs on another thread.
        synchronized (instance2.c) {
            instance2.d = true;
        }
        // Runs the consent info update on the consent library's executor.
        n1_2 updater = instance2.b;
        m1_2 updateTask = new m1_2(updater, splashActivity2, request, splashConsentRequester, callbackAdapter);
        // Work happens on the executor, so this method returns before consent is known; results
        // arrive via the requester and adapter callbacks.
        updater.c.execute(updateTask);
        return kotlin.Unit.INSTANCE;
    }
}
