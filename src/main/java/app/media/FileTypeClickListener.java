/*
 * Handles a tap on an image-folder row of a FolderAdapter. It passes the folder's id and the
 * adapter's media type to onFolderClick, then records the row as selectedPosition and asks the
 * adapter to rebind all rows.
 */
package app.media;

import android.view.View;

import app.media2.ImageCache.ImageFolderInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeClickListener implements View.OnClickListener {
    public final FolderAdapter owner;
    public final ImageFolderInfo data;
    public final int position;
    public FileTypeClickListener(FolderAdapter owner, ImageFolderInfo data, int position) {
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FolderAdapter folderAdapter = owner;
        ImageFolderInfo info = data;
        int position = this.position;
        Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(info, "$data");
        String mediaType = folderAdapter.mediaType;
        // mediaType must be set before any click. If it is still null, the Kotlin runtime throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (mediaType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaType");
            throw null;
        }
        folderAdapter.onFolderClick.invoke(info.folderId, mediaType);
        folderAdapter.selectedPosition = position;
        folderAdapter.notifyDataSetChanged();
    }
}
