/*
 * One-argument function bound to a single storage row. When invoked, it ignores its argument,
 * calls the adapter's onItemClick with the row's title and the position captured at bind time, and
 * returns Unit.
 */
package app.screens;

public final class FileItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FileStorageAdapter adapter;
    public final FileStorageAdapter.FileStorageItem item;
    public final int position;

    public FileItemClickHandler(FileStorageAdapter fileStorageAdapter, FileStorageAdapter.FileStorageItem item, int position) {
        super(1);
        this.adapter = fileStorageAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // onItemClick is read at call time, so replacing it on the adapter also affects rows that
        // are already bound.
        this.adapter.onItemClick.invoke(this.item.title, this.position);
        return kotlin.Unit.INSTANCE;
    }
}
