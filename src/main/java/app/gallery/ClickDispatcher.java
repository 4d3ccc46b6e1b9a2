/*
 * Serves as one click listener for three screens, chosen by kind. With 0 it starts
 * ReminderActivity's coroutine on the main dispatcher. With 1 it moves SplashActivity to its next
 * screen and dismisses the connection dialog. Any other value runs BuyAppActivity's purchase for
 * the selected package. The target is cast without a type check, so a kind that does not match the
 * activity's real class throws ClassCastException.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingViewModel;

import com.bravovan.smartswitch.second_uis.others.ReminderActivity;
import com.bravovan.smartswitch.startups.SplashActivity;
import com.bravovan.smartswitch.subsription.BuyAppActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 are fixed values, and every other int, including
     * negatives, means the buy screen.
     */
    public final int kind;
    public final AppCompatActivity target;

    public ClickDispatcher(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatActivity baseActivity = this.target;
        switch (kind) {
            case 0:
                ReminderActivity reminderActivity = (ReminderActivity) baseActivity;
                Intrinsics.checkNotNullParameter(reminderActivity, "this$0");
                // Each click builds a new CoroutineScope that is not bound to the activity, so
                // repeated clicks start separate coroutines.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReminderActivity.LaunchActionCoroutine(reminderActivity, null));
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Navigation happens before the dialog is dismissed; if connectionDialog was never
                // set, the throw comes after navigation has already started.
                splashActivity.navigateToNextScreen();
                Dialog dialog = splashActivity.connectionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionDialog");
                    throw null;
                }
            default:
                BuyAppActivity buyAppActivity = (BuyAppActivity) baseActivity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buyAppActivity, "this$0");
                try {
                    int selectedPackage = buyAppActivity.selectedPackage;
                    // A value of -1 means no package is chosen, which shows a toast asking the
                    // user to select one.
                    if (selectedPackage != -1) {
                        // Package 4 goes through a separate special purchase path; other values go
                        // to launchBillingFlowAt.
                        if (selectedPackage == 4) {
                            BillingViewModel billingViewModel = buyAppActivity.billingViewModel;
                            if (billingViewModel != null) {
                                billingViewModel.launchFirstBillingFlow(buyAppActivity);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                                throw null;
                            }
                        }
                        // For example, a selectedPackage of 2 calls launchBillingFlowAt(activity,
                        // 2) and returns.
                        BillingViewModel billingViewModel2 = buyAppActivity.billingViewModel;
                        if (billingViewModel2 != null) {
                            billingViewModel2.launchBillingFlowAt(buyAppActivity, selectedPackage);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                            throw null;
                        }
                    }
                    Toast.makeText(buyAppActivity, "Select Package", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(buyAppActivity, "Failed to Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
