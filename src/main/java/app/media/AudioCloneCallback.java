/*
 * Finishes adding an audio item to the shared transfer selection once FileInfoReader reports its
 * size. It appends a GarnonoDataList entry to TransferDataUtils.fileList and the URI to
 * pendingList, then grows selectedBytes and reports the new pending count. It then shows the row's
 * icon as selected with tag "unselect", so the next click in AudioSelectClickListener removes the
 * item.
 */
package app.media;

import android.util.Log;
import android.widget.ImageView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

import app.core.TransferDataUtils;
import app.gallery.FileInfoCallback;
import app.media2.AudioCache;

public final class AudioCloneCallback implements FileInfoCallback {
    public final AudioCache.AudioData data;
    public final MediaAdapter adapter;
    public final MediaAdapter.MediaViewHolder holder;

    public AudioCloneCallback(MediaAdapter.MediaViewHolder viewHolder, MediaAdapter mediaAdapter, AudioCache.AudioData audioData) {
        data = audioData;
        adapter = mediaAdapter;
        holder = viewHolder;
    }

    @Override
    public void onFileInfo(long sizeInBytes, long sizeInMb, String fileName) {

        // The shown size comes from sizeInBytes, while selectedBytes grows by sizeInMb. The two
        // arguments are used separately.
        GarnonoDataList dataList = new GarnonoDataList(
                data.displayName,
                data.mimeType,
                TransferDataUtils.formatSize(sizeInBytes),
                data.uri.toString()
        );

        // All side effects sit behind this duplicate check. If the URI is already pending, the
        // entry built above is dropped, and neither the count, the icon nor selectedBytes changes.
        if(!TransferDataUtils.pendingList.contains(data.uri)) {
            TransferDataUtils.pendingList.add(data.uri);
            TransferDataUtils.fileList.add(dataList);
            TransferDataUtils.selectedBytes=TransferDataUtils.selectedBytes+sizeInMb;
            adapter.onItemClick.onCountChanged(TransferDataUtils.pendingList.size());
            Log.e("TAG-Add",TransferDataUtils.pendingList.size()+ " + " + data.displayName);

            holder.binding.selectIcon.setTag("unselect");
            ((ImageView) holder.binding.selectIcon).setImageResource(R.drawable.ic_radio_selected);
            data.selected=true;


        }


    }

    /**
     * When no file is found, both the shared lists and the row stay as they were.
     */
    @Override
    public void onNoFile() {

    }
}
