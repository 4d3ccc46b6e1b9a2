/*
 * Toggles an installed app in or out of the shared transfer selection when its row's select icon
 * is clicked. The icon tag holds the state: "select" means the next click adds, and any other tag,
 * null included, removes. Both paths turn the app's publicSourceDir into a URI through
 * FileInfoReader, then report the pending count to the adapter's listener.
 */
package app.media;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.core.TransferDataUtils;
import app.gallery.FileInfoReader;
import app.media2.DeviceApplications;

import com.app.smartswitchmobile.copymydata.transfermydata.R;

import java.io.File;

public final class AppSelectClickListener implements View.OnClickListener {


    public final MediaAdapter.MediaViewHolder holder;
    public final MediaAdapter adapter;
    public final DeviceApplications.App data;

    public AppSelectClickListener(MediaAdapter.MediaViewHolder viewHolder, MediaAdapter mediaAdapter, DeviceApplications.App appItem) {
        holder = viewHolder;
        adapter = mediaAdapter;
        data = appItem;
    }

    @Override
    public void onClick(View view) {
        if (holder.binding.selectIcon.getTag() != null && holder.binding.selectIcon.getTag().equals("select")) {
            Uri uri = FileInfoReader.uriForFile(adapter.context,new File(data.info.publicSourceDir));

            FileInfoReader.queryFileInfo(adapter.context, uri, new UriAddCallback(data,uri));
            adapter.onItemClick.onCountChanged(TransferDataUtils.pendingList.size());
            Log.e("TAG-Add",TransferDataUtils.pendingList.size()+ " + " + data.label);

            // Unlike the audio, image and video listeners, this one changes the tag, icon and
            // selected flag right after it starts the size query, not inside the callback.
            holder.binding.selectIcon.setTag("unselect");
            ((ImageView) holder.binding.selectIcon).setImageResource(R.drawable.ic_radio_selected);
            data.selected=true;




        }
        else {
            data.selected=false;
            // The URI is rebuilt from publicSourceDir just as on the add path, so deleteFile gets
            // the same URI form that was used when adding.
            Uri uri =FileInfoReader.uriForFile(adapter.context,new File(data.info.publicSourceDir));
            MediaAdapter.deleteFile(adapter.context, uri);
            adapter.onItemClick.onCountChanged(TransferDataUtils.pendingList.size());
            Log.e("TAG-Remove",TransferDataUtils.pendingList.size()+ " + " + data.label);


            holder.binding.selectIcon.setTag("select");
            ((ImageView) holder.binding.selectIcon).setImageResource(R.drawable.ic_radio_unselected);


        }

    }
}
