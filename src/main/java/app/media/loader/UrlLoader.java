/*
 * Adapts java.net.URL requests to the UrlModel loader. Each URL is wrapped in a new UrlModel, and
 * the sizes and options are passed on unchanged. The factory asks the MultiModelLoaderFactory for
 * the UrlModel-to-InputStream loader, so fetching goes wherever that registry points.
 */
package app.media.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.options.Options;

import java.io.InputStream;
import java.net.URL;

import app.model2.ModelLoader;
import app.model2.ModelLoaderFactory;
import app.model2.MultiModelLoaderFactory;
import app.model2.UrlModel;

public final class UrlLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<UrlModel, InputStream> streamLoader;

  public UrlLoader(ModelLoader<UrlModel, InputStream> streamLoader) {
    this.streamLoader = streamLoader;
  }

  @Override
  public boolean handles(@NonNull URL url) {
    return true;
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(@NonNull URL url,
                                             int width,
                                             int height,
                                             @NonNull Options options) {
    // Whatever the delegate returns, null included, is returned as is.
    return streamLoader.buildLoadData(new UrlModel(url), width, height, options);
  }

  public static final class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
      return new UrlLoader(factory.build(UrlModel.class, InputStream.class));
    }
  }
}
