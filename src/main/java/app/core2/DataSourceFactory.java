/*
 * Builds a new DataSourceImpl on each get() call from the Context and DataConfig its two providers
 * supply, always passing 0 as the first argument.
 */
package app.core2;

import android.content.Context;

public final class DataSourceFactory implements Factory {
    public final Provider contextProvider;
    public final Provider dataProvider;

    public DataSourceFactory(BindingProvider provider, LazyProvider provider2) {
        this.contextProvider = provider;
        this.dataProvider = provider2;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        DataConfig dataConfig = (DataConfig) this.dataProvider.get();
        return new DataSourceImpl(0, context, dataConfig);
    }
}
