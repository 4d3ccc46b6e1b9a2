/*
 * Turns a UrlModel into Glide load data that streams the URL over HTTP through HttpUrlFetcher.
 * Models that map to an equal ModelKey are deduplicated through a ModelCache, so later requests
 * reuse the first instance stored. The nested factory owns one cache and passes it to every loader
 * it builds. The fetch timeout comes from the TIMEOUT option.
 */
package app.media.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.model2.ModelCache;
import app.model2.ModelLoader;
import app.model2.ModelLoaderFactory;
import app.model2.MultiModelLoaderFactory;
import app.model2.UrlModel;
import app.options.Option;
import app.options.Options;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class GlideUrlLoader implements ModelLoader<UrlModel, InputStream> {
  /**
   * This option is read in buildLoadData and passed to HttpUrlFetcher as its timeout.
   */
  public static final Option<Integer> TIMEOUT = Option.memory(
      "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  @Nullable
  public final ModelCache<UrlModel, UrlModel> modelCache;

  public GlideUrlLoader(@Nullable ModelCache<UrlModel, UrlModel> modelCache) {
    this.modelCache = modelCache;
  }

  /**
   * Every UrlModel is accepted.
   */
  @Override
  public boolean handles(@NonNull UrlModel url) {
    return true;
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(@NonNull UrlModel model,
                                             int width,
                                             int height,
                                             @NonNull Options options) {
    // Reuse an equal URL instance already held in the cache, otherwise cache this one.
    UrlModel url = model;
    if (modelCache != null) {
      // The key used for the lookup is offered to the shared KEY_QUEUE while holding a lock on
      // that queue. A separate key from ModelKey.a is made for the put, so the lookup key is never
      // the one stored in the cache.
      ModelCache.ModelKey key = ModelCache.ModelKey.a(model);
      UrlModel cached = (UrlModel) modelCache.cache.get(key);
      ArrayDeque keyQueue = ModelCache.ModelKey.KEY_QUEUE;
      synchronized (keyQueue) {
        keyQueue.offer(key);
      }
      if (cached == null) {
        ModelCache.ModelKey newKey = ModelCache.ModelKey.a(model);
        modelCache.cache.put(newKey, model);
      } else {
        url = cached;
      }
    }
    int timeout = options.get(TIMEOUT);
    return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
  }

  public static final class GlideUrlLoaderFactory implements ModelLoaderFactory<UrlModel, InputStream> {
    public final ModelCache<UrlModel, UrlModel> modelCache = new ModelCache<>();

    @NonNull
    @Override
    public ModelLoader<UrlModel, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
      return new GlideUrlLoader(modelCache);
    }
  }
}
