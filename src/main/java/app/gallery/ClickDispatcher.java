package app.gallery;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;

import billing.BillingViewModel;

import com.bravovan.smartswitch.second_uis.others.ReminderActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.subsription.BuyAppActivity;

import pd.i_2;

import wd.l0_2;
import wd.z_2;

import zd.o_2;

/**
 * One listener class for several screens; kind picks the action and decides which activity type
 * target is cast to.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    /**
     * kind must match the activity type: 0 for ReminderActivity, 1 for SplashActivity, anything
     * else for BuyAppActivity, or the cast fails.
     */
    public ClickDispatcher(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity baseActivity = this.target;
        switch (kind) {
            case 0:
                ReminderActivity reminderActivity = (ReminderActivity) baseActivity;
                int initialValue = ReminderActivity.INITIAL_VALUE;
                i_2.f("this$0", reminderActivity);
                ae.c_2 dispatcher = l0_2.a;
                // Launches the reminder coroutine without waiting, so onClick returns at once.
                c0.a_2.x(z_2.a(o_2.a), null, new ReminderActivity.LaunchActionCoroutine(reminderActivity, null), 3);
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                boolean ready = SplashActivity.isReady;
                i_2.f("this$0", splashActivity);
                // Navigation happens before the dialog is dismissed; if connectionDialog was never
                // set, i_2.j throws after navigation has already started.
                splashActivity.navigateToNextScreen();
                Dialog dialog = splashActivity.connectionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    i_2.j("connectionDialog");
                    throw null;
                }
            default:
                BuyAppActivity buyAppActivity = (BuyAppActivity) baseActivity;
                i_2.f("this$0", buyAppActivity);
                try {
                    int selectedPackage = buyAppActivity.selectedPackage;
                    // -1 means no package is chosen, so a toast asks the user to pick one.
                    if (selectedPackage != -1) {
                        // Package 4 goes through a separate special purchase path; other values go
                        // to purchasePackage.
                        if (selectedPackage == 4) {
                            BillingViewModel billingViewModel = buyAppActivity.billingViewModel;
                            if (billingViewModel != null) {
                                billingViewModel.purchaseSpecialPackage(buyAppActivity);
                                return;
                            } else {
                                i_2.j("billingViewModel");
                                throw null;
                            }
                        }
                        BillingViewModel billingViewModel2 = buyAppActivity.billingViewModel;
                        if (billingViewModel2 != null) {
                            billingViewModel2.purchasePackage(buyAppActivity, selectedPackage);
                            return;
                        } else {
                            i_2.j("billingViewModel");
                            throw null;
                        }
                    }
                    Toast.makeText(buyAppActivity, "Select Package", 0).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(buyAppActivity, "Failed to Purchase", 0).show();
                    return;
                }
        }
    }
}
