package com.bravovan.smartswitch.startups;

import android.content.Intent;

import ads.nativead.InterstitialAdManager;

import app.core.TransferDataUtils;

import kd.g_2;

import od.p_2;

import pd.i_2;

import wd.y_2;

@kd.e_2(c = "com.bravovan.smartswitch.startups.HomeActivity$onCreate$2$3$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdFlow4 extends g_2
    implements p_2 {
    public final HomeActivity hm;
    public final Intent val$targetActivity;

    @Override
    public final Object j(Object obj) {
        a0.a_2.q(obj);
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
            InterstitialAdManager interstitialAd = hm.onDemandInterstitialAd;
            if (interstitialAd == null) {
                i_2.j("onDemandInterstialAd");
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
        return gd.g_2.a;
    }

    public InterstitialAdFlow4(HomeActivity homeActivity, Intent intent, id.d_2<? super InterstitialAdFlow4> continuation) {
        super(continuation);
        this.hm = homeActivity;
        this.val$targetActivity = intent;
    }

    @Override
    public final id.d_2<gd.g_2> a(Object obj, id.d_2<?> continuation) {
        return (id.d_2<gd.g_2>) (id.d_2) new InterstitialAdFlow4(this.hm, this.val$targetActivity, (id.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((InterstitialAdFlow4) (Object) a((y_2) obj, (id.d_2) obj2)).j(gd.g_2.a);
    }
}
