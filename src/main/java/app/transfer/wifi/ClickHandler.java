/*
 * Shared click listener for primary buttons. action picks the branch, and target is cast to that
 * branch's type. The branches close the transfer screen after clearing HomeActivity's
 * pending-receive flag, dismiss a sender dialog or a plain dialog, finish the network screen, open
 * the privacy policy page, or mark the second subscription plan as chosen. Pairing an action with
 * the wrong target type throws ClassCastException on click.
 */
package app.transfer.wifi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.garnono.GarnonoActivity;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.second_uis.others.NetworkActivity;
import com.bravovan.smartswitch.startups.HomeActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.subsription.BuyAppActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for primary action buttons across activities.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own branch. Any other value runs the plan-selection branch on a
     * BuyAppActivity.
     */
    public final int action;
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                GarnonoActivity activity = (GarnonoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The static flag is cleared before finish, so it already reads false once this
                // screen is gone.
                HomeActivity.receiveFlowPending = false;
                activity.finish();
                break;
            }
            case 1: {
                DeviceGarnonoActivity activity = (DeviceGarnonoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.senderDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    // Raises Kotlin's uninitialized-property error when senderDialog was never
                    // set. The throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("senderDialog");
                    throw null;
                }
                break;
            }
            case 2: {
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            case 3: {
                NetworkActivity activity = (NetworkActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 4: {
                SplashActivity activity = (SplashActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The page is handed to whichever app handles a VIEW intent for this URI. No
                // fallback is attempted here.
                Uri policyUri = Uri.parse("https://policy.example/privacy");
                activity.startActivity(new Intent("android.intent.action.VIEW", policyUri));
                break;
            }
            default: {
                BuyAppActivity activity = (BuyAppActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clears the previous plan highlight before marking the second plan chosen;
                // selectedPackage = 2 records that choice.
                activity.resetSelection();
                activity.selectedPackage = 2;
                // The same colour is used for the card's fill and its stroke. The check image
                // switches to the checked drawable, which completes the selected look.
                activity.getBinding().secondPlanCard.setCardBackgroundColor(Color.parseColor("#269BFB"));
                activity.getBinding().secondPlanCard.setStrokeColor(Color.parseColor("#269BFB"));
                activity.getBinding().secondPlanCheck.setImageResource(R.drawable.checkbox2);
                break;
            }
        }
    }
}
