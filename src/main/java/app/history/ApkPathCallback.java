/*
 * Forwards the string a detail row reports, an APK path, to the history adapter's current
 * onItemClick.
 */
package app.history;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApkPathCallback extends Lambda implements Function1 {
    public final HistoryAdapter adapter;

    public ApkPathCallback(HistoryAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object apkPath) {
        // The field is read at call time, so replacing onItemClick later also redirects existing
        // callbacks.
        adapter.onItemClick.invoke((String) apkPath);

        return Unit.INSTANCE;
    }
}
