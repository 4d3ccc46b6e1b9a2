/*
 * Serves small thumbnail requests for non-video media-store URIs. It opens a stream through
 * StreamOpeners with a ResolverOpener over the app's ContentResolver. handles chooses which URIs
 * qualify, and buildLoadData returns null for any request that is not thumbnail-sized.
 */
package app.media.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.options.Options;

import java.io.InputStream;

import app.model2.ModelLoader;
import app.model2.ModelLoaderFactory;
import app.model2.MultiModelLoaderFactory;

import app.keys.UriFetcher;

import app.fetcher.StreamOpeners;

import app.util.UriUtils;

public final class ThumbnailUriLoader implements ModelLoader<Uri, InputStream> {

  public final Context appContext;

  public ThumbnailUriLoader(Context context) {
    appContext = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Claims URIs that UriUtils.isMediaStoreUri accepts and whose path has no "video" segment.
    // VideoUriLoader takes the ones that have such a segment, so the two never both handle one
    // URI.
    return UriUtils.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri uri,
                                             int width,
                                             int height,
                                             @NonNull Options options) {
    // Both sizes must be given and fit within 512 by 384. For example, 300x200 loads, while
    // 600x200 or an Integer.MIN_VALUE side returns null. The MIN_VALUE test is needed because that
    // value would otherwise pass both upper bounds.
    boolean isThumbnail = (width != Integer.MIN_VALUE) && (height != Integer.MIN_VALUE)
        && width <= 512 && height <= 384;
    if (!isThumbnail) return null;

    return new LoadData<>(new UriFetcher(uri),
        StreamOpeners.open(appContext, uri,
            new StreamOpeners.ResolverOpener(appContext.getContentResolver())));
  }

  public static final class ThumbnailUriLoaderFactory
      implements ModelLoaderFactory<Uri, InputStream> {

    public final Context appContext;

    public ThumbnailUriLoaderFactory(Context appContext) {
      this.appContext = appContext;
    }

    @Override
    public @NonNull ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
      return new ThumbnailUriLoader(appContext);
    }
  }
}
