/*
 * RecyclerView adapter for transfer history: each row shows an initials badge, the full connection
 * name, a type, count and size summary, the date, and a nested list of the record's data items.
 * Clicks in the nested list come back through ApkPathCallback to onItemClick, which the
 * constructor sets to an InstallApkAction. Callers change historyList or selectedTab and then call
 * refresh; selectedTab reaches each nested HistoryDetailAdapter when its row binds.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;

import app.transfer.wifi.ClickActionListener;
import app.transfer.wifi.ViewClickListener;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemviewHistoryMainBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the string a detail row reports; starts as the install action passed to the
     * constructor.
     */
    public Function1<? super String, Unit> onItemClick;
    /**
     * Read directly by getItemCount and onBindViewHolder, so changes show only after refresh.
     */
    public ArrayList<GarnonoTable> historyList;
    /**
     * Defaults to "sent" and is handed to each row's detail adapter.
     */
    public String selectedTab;

    /**
     * Keeps the row's binding so binding data needs no further view lookups.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ItemviewHistoryMainBinding binding;

        public HistoryViewHolder(ItemviewHistoryMainBinding connectionDialogViews) {
            super(connectionDialogViews.rootView);
            this.binding = connectionDialogViews;
        }
    }

    public HistoryAdapter(InstallApkAction installAction) {
        this.onItemClick = installAction;
        this.historyList = new ArrayList<>();
        this.selectedTab = "sent";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.itemview_history_main, recyclerView, false);

        // i2 holds the ID being looked up, so the exception below names the first view that was
        // not found.
        int i2 = R.id.cn_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cn_tv);
        if (textView != null) {
            i2 = R.id.comelete_cn_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.comelete_cn_tv);
            if (textView2 != null) {
                // The root LinearLayout fills both the rootView and the layout slot of the
                // binding.
                LinearLayout linearLayout = (LinearLayout) inflate;
                i2 = R.id.date_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date_tv);
                if (textView3 != null) {
                    i2 = R.id.detail_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.detail_tv);
                    if (textView4 != null) {
                        i2 = R.id.iv_close;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                        if (imageView != null) {
                            i2 = R.id.iv_open;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_open);
                            if (imageView2 != null) {
                                i2 = R.id.list_rv;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list_rv);
                                if (recyclerView2 != null) {
                                    return new HistoryViewHolder(new ItemviewHistoryMainBinding(linearLayout, textView, textView2, linearLayout, textView3, textView4, imageView, imageView2, recyclerView2));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        // i comes from RecyclerView and stays below getItemCount, which is historyList.size().
        Object obj = historyList.get(i);
        GarnonoTable dataItem = (GarnonoTable) obj;
        ItemviewHistoryMainBinding binding = holder.binding;
        TextView textView = binding.cnTv;
        // Outer and repeated spaces are dropped first, so every word split off below has a letter.
        String connectionName = dataItem.getConnectionName().trim().replaceAll(" +", " ");
        CharSequence subSequence;
        // Two or more words give the first letters of the first two, so "Home Office PC" becomes
        // "HO"; an empty name splits into one empty word and takes the branch below, showing "".
        if (StringsKt.split(connectionName, new String[]{" "}, false, 0).toArray(new String[0]).length > 1) {
            String connectionName2 = connectionName;
            CharSequence subSequence2 = ((String) StringsKt.split(connectionName2, new String[]{" "}, false, 0).get(0)).subSequence(0, 1);
            String connectionName3 = connectionName;
            subSequence = "" + subSequence2 + ((String) StringsKt.split(connectionName3, new String[]{" "}, false, 0).get(1)).subSequence(0, 1);
        } else {
            // Single-word names show their first two chars, or all of a shorter name.
            subSequence = StringsKt.take(connectionName, 2);
        }
        textView.setText(subSequence);
        // The badge uses the cleaned name, but this line shows the name exactly as stored.
        binding.comeleteCnTv.setText(dataItem.getConnectionName());
        // Builds text of the form "<type> 5 of <size> size" from the record's type, file count and
        // total size.
        binding.detailTv.setText(dataItem.getConnectionType() + " " + dataItem.getTotalFiles() + " of " + dataItem.getTotalSize() + " size");
        binding.dateTv.setText(dataItem.getDateTime());
        if (dataItem.getGarnonoDataList() != null) {
            RecyclerView recyclerView = binding.listRv;
            ArrayList<GarnonoDataList> garnonoDataList = dataItem.getGarnonoDataList();
            // A new detail adapter is made on every bind, so it always carries the current
            // selectedTab and routes clicks back through this adapter.
            recyclerView.setAdapter(new HistoryDetailAdapter(garnonoDataList, selectedTab, new ApkPathCallback(this)));
            // A recycled row may have hidden the open icon; it shows unless the row is expanded.
            binding.ivOpen.setVisibility(binding.ivClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            // The open icon is hidden when there is no detail list. A recycled row whose icon was
            // hidden gets it back above once it shows a record with details.
            binding.ivOpen.setVisibility(View.GONE);
            // A recycled row's stale detail list is cleared.
            binding.listRv.setAdapter(null);
        }
        // Listeners are set again on every bind so they act on this holder's binding and not on a
        // row it showed before.
        binding.ivClose.setOnClickListener(new ViewClickListener(1, binding));
        binding.ivOpen.setOnClickListener(new ClickActionListener(1, binding));
    }

    /** Shows the current historyList and selectedTab. */
    public final void refresh() {
        // Rebinds every row, since no finer change notification is sent.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return historyList.size();
    }
}
