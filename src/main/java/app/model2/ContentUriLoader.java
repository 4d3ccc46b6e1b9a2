/*
 * Maps Uri models whose scheme is file, content or android.resource to fetchers that read through
 * a ContentResolver. ContentUriLoader holds a DescriptorOpener: handles checks the Uri's scheme
 * against a fixed set, and buildLoadData pairs a ModelKey built from the Uri with the fetcher the
 * opener returns. Each nested factory is both the ModelLoaderFactory and the opener. Its build
 * wraps the factory itself in a new loader, and its openFetcher creates a fetcher over the
 * captured resolver that yields an InputStream, ParcelFileDescriptor or AssetFileDescriptor. The
 * resolver is fixed when the factory is constructed and is shared by every loader that factory
 * builds.
 */
package app.model2;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.keys.ModelKey;
import app.options.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ContentUriLoader<Data> implements ModelLoader {

    /**
     * Matching uses HashSet.contains, so it is exact and case-sensitive: a Uri whose scheme is
     * written "FILE" is not handled.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(
                    Arrays.asList(
                            new String[]{
                                    "file",
                                    "content",
                                    "android.resource",
                            }
                    )
            )
    );

    public final DescriptorOpener<Data> opener;

    /**
     * Creates the fetcher for one Uri. The loader calls it on each buildLoadData, so every request
     * gets its own fetcher.
     */
    public interface DescriptorOpener<Data> {
        com.bumptech.glide.load.data.DataFetcher<Data> openFetcher(Uri uri);
    }

    public ContentUriLoader(DescriptorOpener<Data> opener) {
        this.opener = opener;
    }


    @Override
    public final boolean handles(Object obj) {
        // A non-Uri model throws ClassCastException. A Uri without a scheme gives a null scheme,
        // which is not in the set, so the result is false.
        Uri uri = (Uri) obj;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        // Width, height and options are not used, so the key and the fetcher depend on the Uri
        // alone.
        Uri uri = (Uri) obj;
        return new LoadData<>(
                new ModelKey(uri),
                this.opener.openFetcher(uri)
        );
    }

    public static final class ContentStreamFactory
            implements ModelLoaderFactory<Uri, InputStream>,
            DescriptorOpener<InputStream> {

        public final ContentResolver resolver;

        public ContentStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<InputStream> openFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(
                    this.resolver,
                    uri
            );
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Passes itself as the opener, so the loader's fetchers are stream fetchers over this
            // factory's resolver.
            return new ContentUriLoader<>(this);
        }
    }

    public static final class ContentParcelFileFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DescriptorOpener<ParcelFileDescriptor> {

        public final ContentResolver resolver;

        public ContentParcelFileFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<ParcelFileDescriptor> openFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(this.resolver, uri);
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Passes itself as the opener, so every fetcher it yields returns a
            // ParcelFileDescriptor opened through this factory's resolver.
            return new ContentUriLoader<>(this);
        }
    }

    public static final class ContentAssetFileFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            DescriptorOpener<AssetFileDescriptor> {

        public final ContentResolver resolver;

        public ContentAssetFileFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<AssetFileDescriptor> openFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(
                    this.resolver, uri
            );
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Passes itself as the opener, so every fetcher it yields returns an
            // AssetFileDescriptor opened through this factory's resolver.
            return new ContentUriLoader<>(this);
        }
    }

}
