/*
 * Routes a view click to one of three actions chosen by kind, casting target to the object that
 * action needs. Kind 0 closes a dialog. Kind 1 starts the splash screen's interstitial-ad path.
 * Any other kind marks the first plan card as chosen on the purchase screen. If kind and target do
 * not match, the cast fails with a ClassCastException when the view is clicked.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import app.binding.SplashBinding;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.subsription.BuyAppActivity;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 have their own cases, and every other value
     * falls to the purchase-screen branch.
     */
    public final int kind;
    public final Object target;

    public ButtonClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Dialog dialog = (Dialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                dialog.cancel();
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) obj;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // adPending is set before the ad load begins. The start button is made
                // unclickable, so a second tap cannot start another load while the loading dialog
                // is up.
                splashActivity.adPending = true;
                SplashBinding splashBinding = splashActivity.binding;
                if (splashBinding != null) {
                    splashBinding.btnStart.setClickable(false);
                    splashActivity.showLoadingDialog(splashActivity);
                    splashActivity.loadInterstitialAd();
                    return;
                }
                // Reached only when binding is null. The Kotlin runtime throws here, so the throw
                // null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                BuyAppActivity buyAppActivity = (BuyAppActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buyAppActivity, "this$0");
                // The highlight is applied after updateSelection(), so it is the last style set on
                // planCard. selectedPackage 0 marks this card.
                buyAppActivity.updateSelection();
                buyAppActivity.selectedPackage = 0;
                buyAppActivity.getBinding().planCard.setCardBackgroundColor(Color.parseColor("#269BFB"));
                buyAppActivity.getBinding().planCard.setStrokeColor(Color.parseColor("#269BFB"));
                buyAppActivity.getBinding().planCheck.setImageResource(R.drawable.checkbox2);
                return;
        }
    }
}
