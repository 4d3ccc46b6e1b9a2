/*
 * Does the same as ItemSelectCallback for a media row. Once a file's size is known, it queues the
 * item's URI, list entry and size in TransferDataUtils unless the URI is already pending, then
 * reports the count and shows the row's radio as selected. A missing file is only logged.
 */
package app.media;

import android.util.Log;
import android.widget.ImageView;

import app.core.TransferDataUtils;
import app.gallery.FileInfoCallback;
import app.media2.DeviceFiles.FileData;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

public final class ItemSelectCallback2 implements FileInfoCallback {
    public final FileData selection;
    public final MediaAdapter owner;
    public final MediaAdapter.MediaViewHolder viewHolder;

    public ItemSelectCallback2(MediaAdapter.MediaViewHolder viewHolder, MediaAdapter owner, FileData selection) {
        this.selection = selection;
        this.owner = owner;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onFileInfo(long fileSize, long sizeInMb, String fileName) {
        // The entry holds the display name, the MIME type, the size formatted from the first
        // callback value, and the URI as a string.
        GarnonoDataList data = new GarnonoDataList(selection.displayName, selection.mimeType,
                TransferDataUtils.formatSize(fileSize),selection.uri.toString());
        // This check keeps a URI from being queued twice. Without it, a second callback would add
        // a duplicate entry and add the size to selectedBytes again.
        if (!TransferDataUtils.pendingList.contains(selection.uri)) {
            TransferDataUtils.pendingList.add(selection.uri);
            TransferDataUtils.fileList.add(data);
            TransferDataUtils.selectedBytes += sizeInMb;
            // The listener gets the list size after this add, so the first queued item reports 1.
            owner.onItemClick.onCountChanged(TransferDataUtils.pendingList.size());
            Log.e("TAG-Add", TransferDataUtils.pendingList.size() + " + " + selection.displayName);
            ((ImageView) viewHolder.binding.radio).setTag("unselect");
            ((ImageView) viewHolder.binding.radio).setImageResource(R.drawable.ic_radio_selected);
            selection.selected = true;
        }
    }

    @Override
    public void onNoFile() {
        Log.e("TAG-Failed", TransferDataUtils.pendingList.size() + " + " + selection.displayName);

    }
}
