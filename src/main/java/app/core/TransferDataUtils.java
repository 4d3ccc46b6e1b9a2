/*
 * Holds transfer state for the whole process in static fields: the device name, the selected and
 * pending byte totals, the file lists and the pending URIs. The transfer code reads and updates
 * this state directly or through the accessors. clearAll resets the fields at once and then starts
 * ClearSelectionsTask on the IO dispatcher, which walks the image, video, audio, app and file
 * caches and clears each item's selected flag. Because that second step runs later on another
 * thread, flags read right after clearAll may still be set. formatSize turns a byte count into a
 * display suffix in binary units.
 */
package app.core;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import android.net.Uri;

import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.media2.AudioCache;
import app.media2.DeviceApplications;
import app.media2.DeviceFiles;
import app.media2.ImageCache;
import app.media2.VideoLibrary;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

/**
 *  Helper class for media transfer store data
 */

public final class TransferDataUtils {

    /**
     * Starts as "Device"; the field is public, so any code can overwrite it.
     */
    public static String deviceName = "Device";
    /**
     * Set through setPendingBytes and reset to 0 by clearAll.
     */
    public static long pendingBytes = 0;
    /**
     * Within this class only clearAll writes it, resetting it to 0.
     */
    public static long selectedBytes = 0;
    /**
     * clearAll swaps in a fresh list, so a reference taken before the call still holds the old
     * entries.
     */
    public static ArrayList<GarnonoDataList> fileList = new ArrayList<>();
    public static ArrayList<GarnonoDataList> receivedFileList = new ArrayList<>();
    /**
     * URIs waiting to be handled; clearAll replaces this list just like the other lists.
     */
    public static ArrayList<Uri> pendingList = new ArrayList<>();

    // accessor forms the transfer code reads them in
    public static long getSelectedBytes() {
        return selectedBytes;
    }

    public static ArrayList<GarnonoDataList> getFileList() {
        return fileList;
    }

    public static long getPendingBytes() {
        return pendingBytes;
    }

    public static void setPendingBytes(long bytes) {
        pendingBytes = bytes;
    }

    /** the files received in this transfer */
    public static ArrayList<GarnonoDataList> getReceivedFileList() {
        return receivedFileList;
    }

    /**
     * clear all data
     */
    public static void clearAll() {
        // New instances rather than clear(), so code holding a previous list does not see it
        // emptied.
        fileList = new ArrayList<>();
        receivedFileList = new ArrayList<>();
        pendingList = new ArrayList<>();
        receivedFileList.clear();
        pendingList.clear();
        selectedBytes = 0;
        pendingBytes = 0;

        // The returned Job is not kept, so clearAll returns before any selection flag is reset.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSelectionsTask(null));
    }

    /**
     * Returns a leading space plus a unit, e.g. 1536 gives " 1.5 KB", with up to two decimals;
     * 0 gives "".
     */
    public static String formatSize(long fileSize) {
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 1.50 prints
        // as 1.5 and 2.00 as 2.
        NumberFormat format = new DecimalFormat("#.##");
        long MiB = 1024 * 1024;
        long KiB = 1024;
        long GiB = 1024 * 1024 * 1024;
        // Each branch tests the integer quotient, so a unit is used while the value stays under
        // 1024 of it: 5,242,880 / 1024 = 5120 fails the KB test, but 5,242,880 / MiB = 5 passes,
        // giving " 5 MB".
        try {
            // Zero gives an empty string with no unit; a negative value takes the Bytes branch, so
            // -5 gives " -5 Bytes".
            if (fileSize == 0) return "";
            if (fileSize < KiB) return " " + (format.format(fileSize) + " Bytes");
            else if (fileSize / KiB < KiB) return " " + (format.format((double) fileSize / KiB) + " KB");
            else if (fileSize / MiB < KiB) return " " + (format.format((double) fileSize / MiB) + " MB");
            else return " " + (format.format((double) fileSize / GiB) + " GB");
        } catch (Exception e) {
            // formatting failures fall back to an empty string
        }
        return "";
    }

    /**
     * Coroutine body that unsets the selection on all cached media, apps and files; it keeps no
     * state of its own.
     */
    @DebugMetadata(c = "com.bravovan.smartswitch.helpers.RemoveAddDataFiles$clearAll$1", f = "RemoveAddDataFiles.kt", l = {}, m = "invokeSuspend")
    static final class ClearSelectionsTask extends SuspendLambda implements Function2<Object, Object, Object> {

        public ClearSelectionsTask(Continuation<? super ClearSelectionsTask> $completion) {
            super(2, (Continuation) $completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each call returns a new instance tied to the given completion; the value argument is
            // not used.
            return (Continuation<Unit>) (Continuation) new ClearSelectionsTask((Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Builds a fresh task and runs its body with Unit as the resume value.
            return ((ClearSelectionsTask) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure($result);
            // One try covers all five categories, so an exception in one category skips the
            // categories after it; the exception is logged, not propagated.
            try {

                // Images are fetched per folder through getImagesInFolder, using the folder id.
                List<ImageCache.ImageFolderInfo> imageFolders = ImageCache.getFolderInfos();
                int imageFolderCount = imageFolders.size();
                for (int imageFolderIndex = 0; imageFolderIndex < imageFolderCount; imageFolderIndex++) {
                    ImageCache.ImageFolderInfo imageFolder = imageFolders.get(imageFolderIndex);
                    List<ImageCache.ImageData> images = ImageCache.getImagesInFolder(imageFolder.folderId);
                    int imageCount = images.size();
                    int imageIndex = 0;
                    while (imageIndex < imageCount) {
                        ImageCache.ImageData image = images.get(imageIndex);
                        image.selected = false;
                        imageIndex++;
                    }
                }

                List<VideoLibrary.FolderInfo> vFolders = VideoLibrary.getFolders();
                int videoFolderCount = vFolders.size();
                for (int videoFolderIndex = 0; videoFolderIndex < videoFolderCount; videoFolderIndex++) {
                    VideoLibrary.FolderInfo folderInfo = vFolders.get(videoFolderIndex);

                    // A folder with no entry in videosByFolder is treated as an empty list.
                    List<VideoLibrary.VideoData> videos = VideoLibrary.videosByFolder.get(folderInfo.folderId);

                    if (videos == null) {
                        videos = new ArrayList<>();
                    }
                    int videoCount = videos.size();
                    int videoIndex = 0;
                    while (videoIndex < videoCount) {
                        VideoLibrary.VideoData video = videos.get(videoIndex);
                        video.selected = false;
                        videoIndex++;
                    }
                }

                List<AudioCache.AudioFolderInfo> aFolders = AudioCache.getFolderInfos();
                int audioFolderCount = aFolders.size();
                for (int audioFolderIndex = 0; audioFolderIndex < audioFolderCount; audioFolderIndex++) {

                    AudioCache.AudioFolderInfo audioFolder = aFolders.get(audioFolderIndex);

                    // Uses the same lookup as videos, through audiosMap, with the same empty-list
                    // fallback.
                    List<AudioCache.AudioData> audios = AudioCache.audiosMap.get(audioFolder.folderId);

                    if (audios == null) {
                        audios = new ArrayList<>();
                    }
                    int audioCount = audios.size();
                    int audioIndex = 0;
                    while (audioIndex < audioCount) {
                        AudioCache.AudioData audio = audios.get(audioIndex);
                        audio.selected = false;
                        audioIndex++;
                    }
                }

                int appIndex = 0;
                // Apps and files are flat lists with no folder grouping.
                List<DeviceApplications.App> apps = DeviceApplications.apps;
                int appCount = apps.size();

                while (appIndex < appCount) {
                    DeviceApplications.App app = apps.get(appIndex);
                    app.selected = false;
                    appIndex++;
                }


                int fileIndex = 0;
                List<DeviceFiles.FileData> files = DeviceFiles.files;
                int fileCount = files.size();
                while (fileIndex < fileCount) {
                    DeviceFiles.FileData file = files.get(fileIndex);
                    file.selected = false;
                    fileIndex++;
                }
            } catch (Exception e) {
                // String.valueOf avoids passing a null message to Log.e; a null message is logged
                // as "null".
                Log.e("TAG", String.valueOf(e.getMessage()));
            }
            return Unit.INSTANCE;
        }
    }
}
