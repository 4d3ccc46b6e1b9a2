/*
 * Shows each file of a history entry as a row with a document icon and its name, the icon chosen
 * from the file's extension. The file list, the tab name and the install callback are fixed at
 * construction. Only rows in the receive tab whose extension is exactly ".apk" get a click
 * listener.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemDataBinding;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;
import com.bravovan.smartswitch.second_uis.AppGalleryActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The files of one history row. In the "receive" tab a tap on an .apk file passes its uri to
 * onApk (the installer).
 */
public final class HistoryDetailAdapter extends RecyclerView.Adapter<HistoryDetailAdapter.DetailViewHolder> {
    public final ArrayList<GarnonoDataList> files;
    public final String selectedTab;
    /**
     * Raw Function1: called with the file's uri; its return value is ignored.
     */
    public final Function1 onApk;

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final ItemDataBinding binding;

        public DetailViewHolder(ItemDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public HistoryDetailAdapter(ArrayList<GarnonoDataList> files, String selectedTab, Function1 onApk) {
        this.files = files;
        this.selectedTab = selectedTab;
        this.onApk = onApk;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since RecyclerView adds the row itself.
        return new DetailViewHolder(ItemDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        GarnonoDataList file = files.get(position);
        ItemDataBinding binding = holder.binding;
        // All visibilities are set on every bind because holders are recycled and may carry state
        // from an earlier row.
        binding.dataIv.setVisibility(View.GONE);
        binding.dataIvApps.setVisibility(View.GONE);
        binding.selectUnselectIv.setVisibility(View.GONE);
        binding.dataIvDocs.setVisibility(View.VISIBLE);
        binding.dataTv.setVisibility(View.VISIBLE);
        binding.dataTv.setText(file.getFileName());
        // Received files carry ".ext", picked files a MIME type ("image/jpeg") or ".apk".
        String type = String.valueOf(file.getExtensionName());
        // Cuts after the last '.' or '/', whichever comes later: ".apk" gives "apk", "image/jpeg"
        // gives "jpeg", and a value with neither gives index 0, the whole string; a null extension
        // becomes "null".
        String extension = type.substring(Math.max(type.lastIndexOf('.'), type.lastIndexOf('/')) + 1);
        binding.dataIvDocs.setImageResource(AppGalleryActivity.iconForExtension(extension));
        // Exact, case-sensitive match on the whole extension value, so a MIME type or ".APK" never
        // counts as installable.
        boolean installable = "receive".equals(selectedTab) && ".apk".equals(file.getExtensionName());
        // Set to null otherwise so a recycled holder does not keep an earlier row's install
        // action.
        binding.getRoot().setOnClickListener(installable ? v -> onApk.invoke(file.getUri()) : null);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
