package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$3$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow4 extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final HomeActivity hm;
    public final Intent val$targetActivity;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // lastPageIndex counts taps; below 2 the target opens at once and the counter advances, so
        // taps alternate direct, direct, ad once reset to 1.
        if (HomeActivity.lastPageIndex != 2) {
            HomeActivity.lastPageIndex++;
            HomeActivity.exitPromptShown = false;
            // Transfer data is cleared only on the direct path; the ad path leaves it to
            // showAdAndStart.
            TransferDataUtils.clearAll();
            hm.startActivity(val$targetActivity);
        } else {
            InterstitialAdManager interstitialAd = hm.onDemandInterstialAd;
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onDemandInterstialAd");
                throw null;
            }
            interstitialAd.showAdAndStart(4, hm, val$targetActivity);
            // Reset to 1 rather than 0, so after an ad only one direct tap passes before the next
            // ad.
            HomeActivity.lastPageIndex = 1;
            HomeActivity.exitPromptShown = true;
            // Set only on the ad path; this flow is the only one shown here that sets
            // storageChecked.
            HomeActivity.storageChecked = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public InterstitialAdFlow4(HomeActivity homeActivity, Intent intent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hm = homeActivity;
        this.val$targetActivity = intent;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new InterstitialAdFlow4(this.hm, this.val$targetActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InterstitialAdFlow4) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
