/*
 * Coroutine body run from the home screen for a card tap. It either opens the target screen at
 * once or, when cardTapCount is 2, hands the intent to the on-demand interstitial so the ad runs
 * before the start. The state lives in static HomeActivity fields shared by all four flows, so one
 * tap counter paces ads across every card. The body never suspends, so each invoke runs the whole
 * decision in one call.
 */
package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$6$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow1 extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final Intent targetIntent;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any shared state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        // With cardTapCount at 1 the card opens directly and the count becomes 2; the next tap on
        // any flow then takes the ad branch.
        if (HomeActivity.cardTapCount != 2) {
            HomeActivity.cardTapCount++;
            HomeActivity.lastTapShowedAd = false;
            // Shared transfer data is cleared before the start, so the started screen begins with
            // it empty.
            TransferDataUtils.clearAll();
            activity.startActivity(targetIntent);
        } else {
            // Reads the activity's lateinit interstitial; if HomeActivity has not set it yet, this
            // throws instead of opening the target.
            InterstitialAdManager interstitialAd = activity.onDemandInterstialAd;
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onDemandInterstialAd");
                throw null;
            }
            // The ad manager receives the intent rather than this flow starting it, and flow
            // number 1 identifies the caller; transfer data is not cleared on this path.
            interstitialAd.showAdAndStart(1, activity, targetIntent);
            // Reset to 1 rather than 0, so the next tap goes direct and the one after it shows an
            // ad again.
            HomeActivity.cardTapCount = 1;
            HomeActivity.lastTapShowedAd = true;
            // Set only on the ad path; this is the only flow shown here that sets
            // sendFlowPending.
            HomeActivity.sendFlowPending = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public InterstitialAdFlow1(HomeActivity homeActivity, Intent intent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.targetIntent = intent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new InterstitialAdFlow1(this.activity, this.targetIntent, continuation);
    }

    // Builds a fresh instance through create and runs its body with Unit as the resume value.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InterstitialAdFlow1) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
