/*
 * Lets http and https Uri models reuse a loader for UrlModel. handles checks the scheme, and
 * buildLoadData wraps the Uri's string form in a UrlModel and passes it to that loader.
 * HttpStreamFactory asks the MultiModelLoaderFactory for the UrlModel-to-InputStream loader, so
 * the actual fetching happens in whatever loader is registered for that pair.
 */
package app.model2;

import android.net.Uri;

import app.options.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements ModelLoader {

    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(
                    Arrays.asList(
                            new String[]{
                                    "http",
                                    "https",
                            }
                    )
            )
    );
    public final ModelLoader<UrlModel, Data> urlLoader;

    public HttpUriLoader(ModelLoader<UrlModel, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri)obj;
        // A Uri with no scheme yields null, which is not in the set, so it is rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        // Size and options are passed through unchanged. The returned LoadData, key included, is
        // whatever the URL loader builds, and it is null if that loader returns null.
        return urlLoader.buildLoadData(new UrlModel(uri.toString()), i, i2, options);
    }

    public static final class HttpStreamFactory
            implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new HttpUriLoader<>(
                    multiModelLoaderFactory.buildModelLoader(UrlModel.class, InputStream.class)
            );
        }
    }

}
