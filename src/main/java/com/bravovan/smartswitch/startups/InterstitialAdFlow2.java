package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kd.g_2;

import od.p_2;

import pd.i_2;

import wd.y_2;

@kd.e_2(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$7$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow2 extends g_2
    implements p_2 {
    public final HomeActivity hm;
    public final Intent val$targetActivity;

    @Override
    public final Object j(Object obj) {
        a0.a_2.q(obj);
        // A direct open clears transfer data first and resets exitPromptShown; the ad path sets it
        // instead.
        if (HomeActivity.lastPageIndex != 2) {
            HomeActivity.lastPageIndex++;
            HomeActivity.exitPromptShown = false;
            TransferDataUtils.clearAll();
            hm.startActivity(val$targetActivity);
        } else {
            InterstitialAdManager interstitialAd = hm.onDemandInterstitialAd;
            if (interstitialAd == null) {
                i_2.j("onDemandInterstialAd");
                throw null;
            }
            // Flow number 2 is passed so the manager can tell the callers apart.
            interstitialAd.showAdAndStart(2, hm, val$targetActivity);
            HomeActivity.lastPageIndex = 1;
            HomeActivity.exitPromptShown = true;
            // Set only after the ad path; no flow shown here sets adsEnabled on a direct open.
            HomeActivity.adsEnabled = true;
        }
        return gd.g_2.a;
    }

    public InterstitialAdFlow2(HomeActivity homeActivity, Intent intent, id.d_2<? super InterstitialAdFlow2> continuation) {
        super(continuation);
        this.hm = homeActivity;
        this.val$targetActivity = intent;
    }

    @Override
    public final id.d_2<gd.g_2> a(Object obj, id.d_2<?> continuation) {
        return (id.d_2<gd.g_2>) (id.d_2) new InterstitialAdFlow2(this.hm, this.val$targetActivity, (id.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((InterstitialAdFlow2) (Object) a((y_2) obj, (id.d_2) obj2)).j(gd.g_2.a);
    }
}
