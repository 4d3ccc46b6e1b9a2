/*
 * Picks the history screen's starting tab from the launching intent, loads that tab's history, and
 * then hides the loading view.
 */
package app.history;

import android.view.View;
import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.history.GarnonoHistoryActivity;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TabViewSetup implements Runnable {
    public final GarnonoHistoryActivity activity;
    public final ActivityHistoryBinding binding;


    public TabViewSetup(GarnonoHistoryActivity activity, ActivityHistoryBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void run() {
        final GarnonoHistoryActivity historyActivity = activity;
        ActivityHistoryBinding tabViews = binding;
        // Only a "from" extra equal to "main" keeps the sent tab; a missing extra or any other
        // value selects receive, and areEqual handles the null case without throwing.
        String stringExtra = historyActivity.getIntent().getStringExtra("from");
        String tab = "sent";
        if (!Intrinsics.areEqual(stringExtra, "main")) {
            tabViews.receiveTab.setBackgroundResource(R.drawable.rounded_small_primary_blue);
            tabViews.receiveTab.setTextColor(historyActivity.getResources().getColor(R.color.white));
            tabViews.sentTab.setTextColor(historyActivity.getResources().getColor(R.color.gray));
            tabViews.sentTab.setBackgroundResource(R.drawable.rounded_small);
            tab = "receive";
        }
        historyActivity.loadHistory(tab);
        // Hiding the loading view last is what lets the back-press handler and the tab handlers
        // act, since each of them checks for GONE.
        historyActivity.getBinding().loadingView.setVisibility(View.GONE);
    }
}
