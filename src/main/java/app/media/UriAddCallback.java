/*
 * Queues an app's package file for transfer once its size is known. The entry takes the app label,
 * a ".apk" type and the formatted size, and it is added, along with its size, only if the URI
 * isn't already pending. It updates no view or count, and onNoFile does nothing.
 */
package app.media;

import android.net.Uri;

import app.core.TransferDataUtils;
import app.gallery.FileInfoCallback;
import app.media2.DeviceApplications.App;

import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UriAddCallback implements FileInfoCallback {
    public final App item;
    public final Uri uri;

    public UriAddCallback(App item, Uri uri) {
        this.item = item;
        this.uri = uri;
    }

    @Override
    public void onFileInfo(long fileSize, long sizeInMb, String fileName) {
        GarnonoDataList data = new GarnonoDataList(item.label, ".apk",
                TransferDataUtils.formatSize(fileSize),uri.toString());
        if (!TransferDataUtils.pendingList.contains(uri)) {
            ArrayList<Uri> arrayList = TransferDataUtils.pendingList;
            // A null uri makes this throw NullPointerException before anything is added.
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            arrayList.add(uri);
            TransferDataUtils.fileList.add(data);
            TransferDataUtils.selectedBytes += sizeInMb;
        }
    }

    @Override
    public void onNoFile() {

    }
}
