package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kd.g_2;

import od.p_2;

import pd.i_2;

import wd.y_2;

@kd.e_2(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$6$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow1 extends g_2
    implements p_2 {
    public final HomeActivity hm;
    public final Intent val$targetActivity;

    @Override
    public final Object j(Object obj) {
        a0.a_2.q(obj);
        // Below 2 the target opens directly and the counter rises; at 2 the interstitial is shown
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
            // The first argument, 1, tells the manager which flow is calling; each flow passes its
            // own number.
            interstitialAd.showAdAndStart(1, hm, val$targetActivity);
            HomeActivity.lastPageIndex = 1;
            HomeActivity.exitPromptShown = true;
            // Set only on the ad path; this is the only flow shown here that sets
            // darkThemeEnabled.
            HomeActivity.darkThemeEnabled = true;
        }
        return gd.g_2.a;
    }

    public InterstitialAdFlow1(HomeActivity homeActivity, Intent intent, id.d_2<? super InterstitialAdFlow1> continuation) {
        super(continuation);
        this.hm = homeActivity;
        this.val$targetActivity = intent;
    }

    @Override
    public final id.d_2<gd.g_2> a(Object obj, id.d_2<?> continuation) {
        return (id.d_2<gd.g_2>) (id.d_2) new InterstitialAdFlow1(this.hm, this.val$targetActivity, (id.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((InterstitialAdFlow1) (Object) a((y_2) obj, (id.d_2) obj2)).j(gd.g_2.a);
    }
}
