package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$6$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow1 extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final HomeActivity hm;
    public final Intent val$targetActivity;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Below 2 the target opens directly and the counter rises; at 2 the interstitial is shown
        // instead.
        if (HomeActivity.lastPageIndex != 2) {
            HomeActivity.lastPageIndex++;
            HomeActivity.exitPromptShown = false;
            TransferDataUtils.clearAll();
            hm.startActivity(val$targetActivity);
        } else {
            InterstitialAdManager interstitialAd = hm.onDemandInterstialAd;
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onDemandInterstialAd");
                throw null;
            }
            // The first argument, 1, tells the manager which flow is calling; each flow passes its
            // own number.
            interstitialAd.showAdAndStart(1, hm, val$targetActivity);
            HomeActivity.lastPageIndex = 1;
            HomeActivity.exitPromptShown = true;
            // Set only on the ad path; this is the only flow shown here that sets
            // darkThemeEnabled.
            HomeActivity.darkThemeEnabled = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public InterstitialAdFlow1(HomeActivity homeActivity, Intent intent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hm = homeActivity;
        this.val$targetActivity = intent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new InterstitialAdFlow1(this.hm, this.val$targetActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InterstitialAdFlow1) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
