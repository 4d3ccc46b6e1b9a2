/*
 * Receives size details for one media item's file. Unless the item's URI is already queued, it
 * adds the item to the shared transfer state in TransferDataUtils, reports the new count to the
 * adapter's listener, and marks both the row's radio image and the item as selected. When no file
 * is found it only logs.
 */
package app.media;

import android.util.Log;
import android.widget.ImageView;

import app.core.TransferDataUtils;
import app.gallery.FileInfoCallback;
import app.media2.DeviceFiles.FileData;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

public final class ItemSelectCallback implements FileInfoCallback {
    public final FileData selection;
    public final MediaAdapter owner;
    public final MediaAdapter.MediaViewHolder viewHolder;

    public ItemSelectCallback(MediaAdapter.MediaViewHolder viewHolder, MediaAdapter owner, FileData selection) {
        this.selection = selection;
        this.owner = owner;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onFileInfo(long fileSize, long sizeInMb, String fileName) {
        // The list entry is built before the duplicate check, so it is created and then dropped
        // when the URI is already pending.
        GarnonoDataList data = new GarnonoDataList(selection.displayName, selection.mimeType,
                TransferDataUtils.formatSize(fileSize),selection.uri.toString());
        // The contains check stops a repeated callback for the same URI from queuing it, adding
        // its entry or counting its size a second time. pendingList and fileList are appended
        // together here.
        if (!TransferDataUtils.pendingList.contains(selection.uri)) {
            TransferDataUtils.pendingList.add(selection.uri);
            TransferDataUtils.fileList.add(data);
            TransferDataUtils.selectedBytes += sizeInMb;
            // The count reported is the pending list size after the add, for example 3 when two
            // items were already queued.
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
