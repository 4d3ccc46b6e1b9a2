/*
 * Coroutine body for the splash consent step. It stores the consent information object on the
 * activity and asks the consent library to update it with the given request parameters. On
 * success, SplashConsentRequester takes over: it shows the form if required and then runs
 * SplashConsentCallback. On failure, CallbackAdapter's failure handler runs the same canRequestAds
 * check directly. Both paths end with ads and remote config starting or with navigation to the
 * next screen.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.SplashActivity$GDPR$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class SplashGdprFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SplashActivity activity;
    // Passed unchanged to the update request and to each new instance made by create.
    public final ConsentRequestParameters request;

    public SplashGdprFlow(SplashActivity splashActivity, ConsentRequestParameters request, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new SplashGdprFlow(this.activity, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashGdprFlow) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        ConsentInformation instance = UserMessagingPlatform.getConsentInformation(splashActivity);
        // Stored on the activity first, because both consent callbacks read
        // activity.consentInformation later.
        splashActivity.consentInformation = instance;

        SplashActivity splashActivity2 = this.activity;
        ConsentInformation consentInformation = splashActivity2.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        SplashConsentRequester splashConsentRequester = new SplashConsentRequester(splashActivity2);
        // Wraps the activity so that the adapter's onConsentInfoUpdateFailure can cast it back to
        // SplashActivity.
        CallbackAdapter callbackAdapter = new CallbackAdapter(splashActivity2);
        // Runs the consent info update on the consent library's executor.
        // Work happens on the executor, so this method returns before consent is known; results
        // arrive via the requester and adapter callbacks.
        consentInformation.requestConsentInfoUpdate(splashActivity2, request, splashConsentRequester, callbackAdapter);
        // Returns without suspending.
        return kotlin.Unit.INSTANCE;
    }
}
