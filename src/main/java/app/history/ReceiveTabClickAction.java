/*
 * Click handler for the receive tab: once loading is finished it styles receive as selected and
 * sent as unselected, then reloads the history for "receive"; while loading it only shows a wait
 * toast.
 */
package app.history;

import android.view.View;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityHistoryBinding;

import kotlin.jvm.functions.Function1;

import utils.ToastHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReceiveTabClickAction extends Lambda implements Function1 {
    public final GarnonoHistoryActivity activity;
    public final ActivityHistoryBinding binding;

    public ReceiveTabClickAction(GarnonoHistoryActivity activity, ActivityHistoryBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * The click argument is not used.
     */
    @Override
    public final Object invoke(Object obj) {
        // Switching tabs is refused while the history is still loading.
        if (activity.getBinding().loadingView.getVisibility() == View.GONE) {
            binding.receiveTab.setBackgroundResource(R.drawable.rounded_small_primary_blue);
            binding.receiveTab.setTextColor(activity.getResources().getColor(R.color.white));
            binding.sentTab.setTextColor(activity.getResources().getColor(R.color.black));
            binding.sentTab.setBackgroundResource(R.drawable.rounded_small);
            // "receive" is the same tab key that TabViewSetup passes when it opens on this tab.
            activity.loadHistory("receive");
        } else {
            ToastHelper.showMessage(activity, "wait");
        }
        return Unit.INSTANCE;
    }
}
