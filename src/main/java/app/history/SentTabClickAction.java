/*
 * Click handler for the sent tab: it first clears the transfer data, then, once loading is
 * finished, styles sent as selected and receive as unselected and reloads the history for "sent";
 * while loading it only shows a wait toast.
 */
package app.history;

import android.view.View;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import app.core.TransferDataUtils;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityHistoryBinding;

import kotlin.jvm.functions.Function1;

import utils.ToastHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SentTabClickAction extends Lambda implements Function1 {
    public final GarnonoHistoryActivity activity;
    public final ActivityHistoryBinding binding;

    public SentTabClickAction(GarnonoHistoryActivity activity, ActivityHistoryBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs on every click before the loading check, so the data is cleared even when the tab
        // switch is refused.
        TransferDataUtils.clearAll();
        // Switching is allowed only after loading has finished.
        if (activity.getBinding().loadingView.getVisibility() == View.GONE) {
            binding.sentTab.setBackgroundResource(R.drawable.rounded_small_primary_blue);
            binding.sentTab.setTextColor(activity.getResources().getColor(R.color.white));
            binding.receiveTab.setTextColor(activity.getResources().getColor(R.color.gray));
            binding.receiveTab.setBackgroundResource(R.drawable.rounded_small);
            // "sent" matches the adapter's default tab and the tab TabViewSetup picks when opened
            // from main.
            activity.loadHistory("sent");
        } else {
            ToastHelper.showMessage(activity, "wait");
        }
        return Unit.INSTANCE;
    }
}
