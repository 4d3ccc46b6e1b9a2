/*
 * Handles row clicks for two adapters, chosen by kind. Kind 0 means a LanguageAdapter with a
 * LanguageModel payload, and any other value means a FolderAdapter with an AudioFolderInfo
 * payload. index is the row position captured when the listener was built.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FolderAdapter;
import app.media2.AudioCache;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object payload;
    public final int index;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch ((kind)) {
            case 0:
                LanguageAdapter languageAdapter = (LanguageAdapter) this.owner;
                LanguageModel arr = (LanguageModel) this.payload;
                int index1 = this.index;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(arr, "$arr");
                String string = arr.name;
                Context p0 = languageAdapter.context;
                Intrinsics.checkNotNullParameter(p0, "<this>");
                Intrinsics.checkNotNullParameter(string, "name");
                // Writes the chosen name and row index to "MyPrefs"; LanguageAdapter's bind reads
                // "pos" back from there to decide which row is highlighted.
                SharedPreferences.Editor edit = p0.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit.putString("name", string);
                edit.putInt("pos", index1);
                edit.apply();
                Context p1 = languageAdapter.context;
                String string1 = arr.countryCode;
                Intrinsics.checkNotNullParameter(p1, "<this>");
                Intrinsics.checkNotNullParameter(string1, "value");
                SharedPreferences.Editor edit1 = p1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit1.putString("country", string1);
                edit1.apply();
                // The old row is redrawn before selectedPosition moves, then the new one, so one
                // loses the highlight and the other gains it. apply has already updated the
                // in-memory preferences that those rebinds read.
                int i10 = languageAdapter.selectedPosition;
                languageAdapter.notifyItemChanged(i10);
                languageAdapter.selectedPosition = index1;
                languageAdapter.notifyItemChanged(index1);
                return;
            default:
                FolderAdapter this0 = (FolderAdapter) this.owner;
                AudioCache.AudioFolderInfo pair = (AudioCache.AudioFolderInfo) this.payload;
                int index = this.index;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(pair, "$data");
                String mediaType = this0.mediaType;
                // mediaType must be set on the adapter before any click, or this throws.
                if (mediaType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaType");
                    throw null;
                }
                // Unlike the language case, all rows are redrawn after the folder id and media
                // type go to the callback.
                this0.onFolderClick.invoke(pair.folderId, mediaType);
                this0.selectedPosition = index;
                this0.notifyDataSetChanged();
                return;
        }
    }

    /**
     * Argument order is owner, payload, index, kind, unlike the field order.
     */
    public ItemClickListener(RecyclerView.Adapter owner, Object payload, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }
}
