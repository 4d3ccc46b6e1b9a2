/*
 * Handles a tap on one category row. It reports that row's name through the adapter's onSelected,
 * then makes the row the selected one and rebinds every row so the highlight moves. The callback
 * runs before selectedIndex changes, so it still sees the old selection.
 */
package app.media;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        CategoryAdapter categoryAdapter = adapter;
        int pos = position;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        categoryAdapter.onSelected.invoke(categoryAdapter.items.get(pos).name);
        categoryAdapter.selectedIndex = pos;
        categoryAdapter.notifyDataSetChanged();
    }
}
