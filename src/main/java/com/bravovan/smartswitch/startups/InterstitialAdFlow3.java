package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import kd.g_2;

import od.p_2;

import pd.i_2;

import wd.y_2;

@kd.e_2(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$8$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow3 extends g_2
    implements p_2 {
    public final HomeActivity hm;
    public final Intent val$targetActivity;

    @Override
    public final Object j(Object obj) {
        a0.a_2.q(obj);
        if (HomeActivity.lastPageIndex != 2) {
            HomeActivity.lastPageIndex++;
            HomeActivity.exitPromptShown = false;
            // Unlike the other flows, this direct open keeps existing transfer data, since
            // clearAll is not called.
            hm.startActivity(val$targetActivity);
        } else {
            InterstitialAdManager interstitialAd = hm.onDemandInterstitialAd;
            if (interstitialAd == null) {
                i_2.j("onDemandInterstialAd");
                throw null;
            }
            // Flow number 3 is passed; lastPageIndex then goes back to 1, so the next ad comes two
            // taps later.
            interstitialAd.showAdAndStart(3, hm, val$targetActivity);
            HomeActivity.lastPageIndex = 1;
            HomeActivity.exitPromptShown = true;
            // Set only on the ad path; this flow is the only one shown here that sets
            // networkChecked.
            HomeActivity.networkChecked = true;
        }
        return gd.g_2.a;
    }

    public InterstitialAdFlow3(HomeActivity homeActivity, Intent intent, id.d_2<? super InterstitialAdFlow3> continuation) {
        super(continuation);
        this.hm = homeActivity;
        this.val$targetActivity = intent;
    }

    @Override
    public final id.d_2<gd.g_2> a(Object obj, id.d_2<?> continuation) {
        return (id.d_2<gd.g_2>) (id.d_2) new InterstitialAdFlow3(this.hm, this.val$targetActivity, (id.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((InterstitialAdFlow3) (Object) a((y_2) obj, (id.d_2) obj2)).j(gd.g_2.a);
    }
}
