/*
 * Coroutine body for a home-screen card that opens the clone target. It shares the static tap
 * counter in HomeActivity with the other three flows: while cardTapCount is not 2 the screen opens
 * directly and the count rises, and at 2 the on-demand interstitial shows and starts the intent
 * instead. Because the counter is shared, taps on different cards advance the same cycle, and an
 * ad on one card resets it for all of them.
 */
package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$7$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow2 extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final Intent targetIntent;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any shared field is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // A direct open clears transfer data first and resets lastTapShowedAd; the ad path sets it
        // instead.
        if (HomeActivity.cardTapCount != 2) {
            // Example: a count of 1 becomes 2 and the screen opens; a count of 0 would become 1
            // and also open directly.
            HomeActivity.cardTapCount++;
            HomeActivity.lastTapShowedAd = false;
            TransferDataUtils.clearAll();
            activity.startActivity(targetIntent);
        } else {
            // Lateinit field on the activity; reading it before HomeActivity assigns it throws
            // with the field name.
            InterstitialAdManager interstitialAd = activity.onDemandInterstialAd;
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onDemandInterstialAd");
                throw null;
            }
            // Flow number 2 tells the ad manager which caller this is; the intent is started by
            // the manager, not here.
            interstitialAd.showAdAndStart(2, activity, targetIntent);
            // The flags are written right after the ad call returns, whether or not the ad has
            // finished showing.
            HomeActivity.cardTapCount = 1;
            HomeActivity.lastTapShowedAd = true;
            // Set only after the ad path; no flow shown here sets cloneFlowPending on a direct open.
            HomeActivity.cloneFlowPending = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public InterstitialAdFlow2(HomeActivity homeActivity, Intent intent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.targetIntent = intent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Copies the activity and intent into a new instance bound to the given continuation, so
        // every invoke starts from a clean body.
        return (kotlin.coroutines.Continuation) new InterstitialAdFlow2(this.activity, this.targetIntent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes into create, and the second is treated as the continuation; the
        // body then runs at once.
        return ((InterstitialAdFlow2) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
