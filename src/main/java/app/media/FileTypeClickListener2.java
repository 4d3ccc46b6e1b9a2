/*
 * Same tap handling as FileTypeClickListener, but for a video-library folder row. The folder id
 * and the adapter's media type go to onFolderClick, then the row becomes selectedPosition and
 * every row is rebound.
 */
package app.media;

import android.view.View;

import app.media2.VideoLibrary.FolderInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeClickListener2 implements View.OnClickListener {
    public final FolderAdapter owner;
    public final FolderInfo data;
    public final int position;
    public FileTypeClickListener2(FolderAdapter owner, FolderInfo data, int position) {
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FolderAdapter folderAdapter = owner;
        FolderInfo info = data;
        int position = this.position;
        Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(info, "$data");
        String mediaType = folderAdapter.mediaType;
        // A click before mediaType is set ends in UninitializedPropertyAccessException from the
        // Kotlin runtime, without calling onFolderClick or changing the selection.
        if (mediaType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaType");
            throw null;
        }
        folderAdapter.onFolderClick.invoke(info.folderId, mediaType);
        folderAdapter.selectedPosition = position;
        folderAdapter.notifyDataSetChanged();
    }
}
