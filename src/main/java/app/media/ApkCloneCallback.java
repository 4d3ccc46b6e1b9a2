/*
 * Records an app package for transfer once its size is known. It appends an entry with the app
 * label, an ".apk" type, the formatted size and the package URI to the shared TransferDataUtils
 * lists, and changes no view state.
 */
package app.media;

import android.net.Uri;

import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

import app.core.TransferDataUtils;
import app.gallery.FileInfoCallback;
import app.media2.DeviceApplications;

public final class ApkCloneCallback implements FileInfoCallback {
    public final Uri apkUri;
    public final DeviceApplications.App data;

    public ApkCloneCallback(DeviceApplications.App imageData, Uri apkUri) {
        data = imageData;
        this.apkUri = apkUri;
    }

    @Override
    public void onFileInfo(long sizeInBytes, long sizeInMb, String fileName) {

        GarnonoDataList dataList = new GarnonoDataList(
                data.label,
                ".apk",
                TransferDataUtils.formatSize(sizeInBytes),
                apkUri.toString()
        );

        // A URI that is already pending is skipped, so a repeated call adds neither a second entry
        // nor its size a second time.
        if(!TransferDataUtils.pendingList.contains(apkUri)) {
            TransferDataUtils.pendingList.add(apkUri);
            TransferDataUtils.fileList.add(dataList);
            TransferDataUtils.selectedBytes = TransferDataUtils.selectedBytes + sizeInMb;


        }


    }

    @Override
    public void onNoFile() {

    }
}
