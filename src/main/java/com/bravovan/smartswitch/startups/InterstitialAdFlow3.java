/*
 * Coroutine body for the home-screen card tied to the receive target. Like the other three flows,
 * it uses the shared static cardTapCount in HomeActivity to choose between opening the intent at
 * once and routing it through the on-demand interstitial. Unlike flows 1, 2 and 4, its direct path
 * does not clear TransferDataUtils, so existing transfer data is left as it is when the target
 * opens.
 */
package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$8$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow3 extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final Intent targetIntent;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so no counter or flag changes on failure.
        kotlin.ResultKt.throwOnFailure(obj);
        // Any count other than 2 takes this branch; from 1 the count becomes 2 and the next tap on
        // any card reaches the ad.
        if (HomeActivity.cardTapCount != 2) {
            HomeActivity.cardTapCount++;
            HomeActivity.lastTapShowedAd = false;
            // Started straight from the activity, with no transfer-data clear before it.
            activity.startActivity(targetIntent);
        } else {
            // Throws with the field name if HomeActivity has not assigned its interstitial yet.
            InterstitialAdManager interstitialAd = activity.onDemandInterstialAd;
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onDemandInterstialAd");
                throw null;
            }
            // Flow number 3 is passed; cardTapCount then goes back to 1, so the next ad comes two
            // taps later.
            interstitialAd.showAdAndStart(3, activity, targetIntent);
            HomeActivity.cardTapCount = 1;
            // lastTapShowedAd is true only after this branch and false after a direct open, so it
            // always reflects the most recent tap across all flows.
            HomeActivity.lastTapShowedAd = true;
            // Set only on the ad path; this flow is the only one shown here that sets
            // receiveFlowPending.
            HomeActivity.receiveFlowPending = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public InterstitialAdFlow3(HomeActivity homeActivity, Intent intent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.targetIntent = intent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each create returns a new instance holding the same activity and intent.
        return (kotlin.coroutines.Continuation) new InterstitialAdFlow3(this.activity, this.targetIntent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs create and then the body in one call; nothing suspends in between.
        return ((InterstitialAdFlow3) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
