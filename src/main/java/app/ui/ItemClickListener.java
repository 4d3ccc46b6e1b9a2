package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FolderAdapter;
import app.media2.AudioCache;

import pd.i_2;

/**
 * One listener serves two adapters, chosen by kind: 0 for LanguageAdapter, any other value for
 * FolderAdapter. owner and payload must match that kind, or the casts throw ClassCastException.
 */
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
                i_2.f("this$0", languageAdapter);
                i_2.f("$arr", arr);
                String string = arr.name;
                Context p0 = languageAdapter.context;
                i_2.f("<this>", p0);
                i_2.f("name", string);
                // Name and position go in one edit and the country code in a second. Both use
                // apply, so the writes happen asynchronously.
                SharedPreferences.Editor edit = p0.getSharedPreferences("MyPrefs", 0).edit();
                edit.putString("name", string);
                edit.putInt("pos", index1);
                edit.apply();
                Context p1 = languageAdapter.context;
                String string1 = arr.countryCode;
                i_2.f("<this>", p1);
                i_2.f("value", string1);
                SharedPreferences.Editor edit1 = p1.getSharedPreferences("MyPrefs", 0).edit();
                edit1.putString("country", string1);
                edit1.apply();
                // The old selection is read before it is replaced, so both the old and the new
                // index reach q_2.c.
                int i10 = languageAdapter.selectedPosition;
                languageAdapter.notifyItemChanged(i10);
                languageAdapter.selectedPosition = index1;
                languageAdapter.notifyItemChanged(index1);
                return;
            default:
                FolderAdapter this0 = (FolderAdapter) this.owner;
                AudioCache.AudioFolderInfo pair = (AudioCache.AudioFolderInfo) this.payload;
                int index = this.index;
                i_2.f("this$0", this0);
                i_2.f("$data", pair);
                String mediaType = this0.mediaType;
                // A null mediaType throws here, before the folder callback runs.
                if (mediaType == null) {
                    i_2.j("mediaType");
                    throw null;
                }
                this0.onFolderClick.invoke(pair.folderId, mediaType);
                this0.selectedPosition = index;
                this0.notifyDataSetChanged();
                return;
        }
    }

    public ItemClickListener(RecyclerView.Adapter arg0, Object arg1, int arg2, int arg3) {
        this.kind = arg3;
        this.owner = arg0;
        this.payload = arg1;
        this.index = arg2;
    }
}
