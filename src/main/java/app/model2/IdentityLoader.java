/*
 * Passes a model through as its own data. handles accepts every model, and buildLoadData pairs a
 * ModelKey of the model with a fetcher that hands the same object straight back. The factory
 * returns the single shared loader instead of building new ones. The fetcher reports LOCAL as its
 * source and holds nothing that needs releasing.
 */
package app.model2;

import app.keys.ModelKey;
import app.options.DataSource;
import app.options.Options;

public final class IdentityLoader<Model> implements ModelLoader<Model, Model> {

    public static final IdentityLoader<?> INSTANCE = new IdentityLoader<>();

    @Deprecated
    public IdentityLoader() {
    }

    @Override
    public final boolean handles(Model obj) {
        // Accepts any model, including null, without inspecting it.
        return true;
    }

    @Override
    public final LoadData<Model> buildLoadData(Model model, int i, int i2, Options options) {
        return new LoadData<>(
                new ModelKey(model),
                new ModelDataFetcher<>(model)
        );
    }

    public static final class IdentityLoaderFactory<Model>
        implements ModelLoaderFactory<Model, Model> {

        public static final IdentityLoaderFactory<?> INSTANCE = new IdentityLoaderFactory<>();

        @Deprecated
        public IdentityLoaderFactory() {
        }

        @Override
        public final ModelLoader<Model, Model> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // This unchecked cast works for any Model because the shared loader keeps no state
            // tied to a type.
            return (ModelLoader<Model, Model>) IdentityLoader.INSTANCE;
        }
    }

    public static final class ModelDataFetcher<Model> implements com.bumptech.glide.load.data.DataFetcher<Model> {

        public final Model model;

        public ModelDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public final void cleanup() {

        }

        @Override
        public final void cancel() {

        }

        @Override
        public final Class<Model> getDataClass() {
            // The class comes from the runtime instance, so a subclass instance reports the
            // subclass. A null model throws NullPointerException here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public final void loadData(com.bumptech.glide.Priority priority,
                                   com.bumptech.glide.load.data.DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model synchronously on the caller's thread, so by the time cancel or
            // cleanup could run there is nothing left to stop or free.
            callback.onDataReady(model);
        }
    }
}
