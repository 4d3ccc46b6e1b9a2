/*
 * Coroutine body for the home-screen card tied to the network target. It reads and writes static
 * fields shared with the other three flows: the tap counter that decides between a direct start
 * and an interstitial, lastTapShowedAd, and a per-flow pending flag. A direct open clears
 * TransferDataUtils first; the ad path instead hands the intent to the activity's on-demand
 * interstitial and marks networkFlowPending.
 */
package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$3$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow4 extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final Intent targetIntent;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before the shared counter changes.
        kotlin.ResultKt.throwOnFailure(obj);
        // cardTapCount counts taps; below 2 the target opens at once and the counter advances, so
        // taps alternate direct, direct, ad once reset to 1.
        if (HomeActivity.cardTapCount != 2) {
            // Trace: at 1, this increments to 2 and opens directly; the following tap sees 2,
            // shows the ad and resets to 1, so a direct open and an ad take turns.
            HomeActivity.cardTapCount++;
            HomeActivity.lastTapShowedAd = false;
            // Cleared before startActivity, so the target begins with empty transfer data.
            TransferDataUtils.clearAll();
            activity.startActivity(targetIntent);
        } else {
            // Lateinit interstitial on the activity; unassigned, it throws instead of starting the
            // target.
            InterstitialAdManager interstitialAd = activity.onDemandInterstialAd;
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onDemandInterstialAd");
                throw null;
            }
            // Flow number 4 identifies this caller to the ad manager, which starts the intent
            // itself.
            interstitialAd.showAdAndStart(4, activity, targetIntent);
            HomeActivity.cardTapCount = 1;
            HomeActivity.lastTapShowedAd = true;
            // Set only on the ad path; this flow is the only one shown here that sets
            // networkFlowPending.
            HomeActivity.networkFlowPending = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public InterstitialAdFlow4(HomeActivity homeActivity, Intent intent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.targetIntent = intent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Returns a new instance with the same activity and intent, bound to the given
        // continuation.
        return (kotlin.coroutines.Continuation) new InterstitialAdFlow4(this.activity, this.targetIntent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body right away, with Unit as the resume value.
        return ((InterstitialAdFlow4) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
