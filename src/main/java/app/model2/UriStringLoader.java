/*
 * Turns string models into Uris and passes them to a Uri loader for the same data type. A string
 * that starts with '/', or that parses without a scheme, becomes a file Uri. Any other string is
 * parsed as given. The three factories differ only in the data type they request for Uri from the
 * MultiModelLoaderFactory: InputStream, ParcelFileDescriptor or AssetFileDescriptor.
 */
package app.model2;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import app.options.Options;

import java.io.File;
import java.io.InputStream;

public final class UriStringLoader<Data> implements ModelLoader {

    public final ModelLoader<Uri, Data> uriLoader;

    public UriStringLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        String str = (String) obj;
        Uri parse;
        // A null or empty string leaves the Uri null, so buildLoadData returns null.
        if (TextUtils.isEmpty(str)) {
            parse = null;
        } else {
            // An absolute path such as "/sdcard/a.jpg" is turned straight into a file Uri, without
            // being parsed for a scheme first.
            if (str.charAt(0) == '/') {
                parse = Uri.fromFile(new File(str));
            } else {
                parse = Uri.parse(str);
                if (parse.getScheme() == null) {
                    parse = Uri.fromFile(new File(str));
                }
            }
        }
        // When the delegate does not handle the scheme, this returns null instead of throwing. For
        // example, an "ftp:" string fails the handles check of any of the three Uri loaders in
        // this document.
        if (parse == null || !uriLoader.handles(parse)) {
            return null;
        }
        return uriLoader.buildLoadData(parse, i, i2, options);
    }

    @Override
    public final boolean handles(Object obj) {
        // Always true. Rejection happens later, when buildLoadData returns null.
        return true;
    }

    public static final class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public final ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new UriStringLoader<>(
                    multiModelLoaderFactory.buildModelLoader(Uri.class, InputStream.class)
            );
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public final ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new UriStringLoader<>(
                    multiModelLoaderFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class)
            );
        }
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public final ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new UriStringLoader<>(
                    multiModelLoaderFactory.buildModelLoader(Uri.class, AssetFileDescriptor.class)
            );
        }
    }
}
