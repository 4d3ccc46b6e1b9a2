/*
 * Starts a purchase from the home screen for the option fixed at construction. Options 0 to 2
 * launch the billing flow at that index, option 3 launches the first billing flow, and any other
 * value does nothing. Each branch reads billingViewModel from the activity and throws if it was
 * never initialized. That exception, like any failure from the launch, is caught inside the branch
 * and shown as a short "Failed to Purchase" toast.
 */
package app.screens;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import billing.BillingViewModel;

import com.bravovan.smartswitch.startups.HomeActivity;

public final class PurchaseClickListener implements View.OnClickListener {

    /**
     * Chooses the branch; for example, option 2 calls launchBillingFlowAt(activity, 2).
     */
    public final int option;
    public final HomeActivity activity;

    public PurchaseClickListener(int option, HomeActivity homeActivity) {
        this.option = option;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity;
        BillingViewModel billingViewModel;
        switch (this.option) {
            case 0:
                HomeActivity homeActivity2 = this.activity;
                try {
                    billingViewModel = homeActivity2.billingViewModel;
                    // This check throws inside the try, so a missing view model ends in the toast
                    // rather than a crash.
                    if (billingViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel.launchBillingFlowAt(homeActivity2, 0);
                } catch (Exception e) {
                    Toast.makeText(homeActivity2, "Failed to Purchase", Toast.LENGTH_SHORT).show();
                    // Only option 0 also logs the exception.
                    Log.e("ContentValues", "instantiateItem: " + e);
                }
                return;
            case 1:
                homeActivity = this.activity;
                try {
                    billingViewModel = homeActivity.billingViewModel;
                    if (billingViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel.launchBillingFlowAt(homeActivity, 1);
                } catch (Exception unused) {
                    Toast.makeText(homeActivity, "Failed to Purchase", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                homeActivity = this.activity;
                try {
                    billingViewModel = homeActivity.billingViewModel;
                    if (billingViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel.launchBillingFlowAt(homeActivity, 2);
                } catch (Exception unused) {
                    Toast.makeText(homeActivity, "Failed to Purchase", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                homeActivity = this.activity;
                try {
                    billingViewModel = homeActivity.billingViewModel;
                    if (billingViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    // Option 3 passes no index.
                    billingViewModel.launchFirstBillingFlow(homeActivity);
                } catch (Exception unused) {
                    Toast.makeText(homeActivity, "Failed to Purchase", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Unknown options are ignored with no feedback.
                return;
        }
    }
}
