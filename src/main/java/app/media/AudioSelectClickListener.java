/*
 * Toggles an audio item's place in the shared transfer selection from a click on its row. Adding
 * is split across two classes. The click only asks FileInfoReader for the size, passing an
 * AudioCloneCallback bound to the same holder, adapter and item.
 */
package app.media;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.core.TransferDataUtils;
import app.gallery.FileInfoReader;
import app.media2.AudioCache;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

public final class AudioSelectClickListener implements View.OnClickListener {


    public final MediaAdapter.MediaViewHolder holder;
    public final MediaAdapter adapter;
    public final AudioCache.AudioData data;

    public AudioSelectClickListener(MediaAdapter.MediaViewHolder viewHolder, MediaAdapter mediaAdapter, AudioCache.AudioData audioData) {
        holder = viewHolder;
        adapter = mediaAdapter;
        data = audioData;
    }

    @Override
    public void onClick(View view) {
        // A null tag takes the removal path. Adding is finished later by AudioCloneCallback, which
        // sets the tag, icon, count and selected flag.
        if (holder.binding.selectIcon.getTag() != null && holder.binding.selectIcon.getTag().equals("select")) {
            FileInfoReader.queryFileInfo(adapter.context, data.uri, new AudioCloneCallback(holder, adapter, data));

        } else {
            // Removal runs at once: the flag is cleared and the item URI goes to deleteFile. The
            // count is read only after deleteFile returns, so it reflects that call.
            data.selected = false;
            MediaAdapter.deleteFile(adapter.context, data.uri);
            adapter.onItemClick.onCountChanged(TransferDataUtils.pendingList.size());
            Log.e("TAG-Remove", TransferDataUtils.pendingList.size() + " + " + data.displayName);


            // Setting the tag back to "select" sends the next click down the add path again.
            holder.binding.selectIcon.setTag("select");
            ((ImageView) holder.binding.selectIcon).setImageResource(R.drawable.ic_radio_unselected);
        }

    }
}
