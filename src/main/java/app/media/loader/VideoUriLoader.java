/*
 * Serves small thumbnail requests for media-store video URIs. It opens a stream through
 * StreamOpeners with a VideoOpener over the app's ContentResolver. A request passes only if it is
 * thumbnail-sized and asks for the default frame; anything else gets null.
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

import app.video.VideoOptions;

import app.util.UriUtils;

public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {

  public final Context appContext;

  public VideoUriLoader(Context context) {
    // The application context is kept instead of the one passed in. The factory stores its context
    // as given and leaves this step to the loader.
    appContext = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return UriUtils.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri uri,
                                             int width,
                                             int height,
                                             @NonNull Options options) {
    // This is the same size gate as in ThumbnailUriLoader: 200x150 passes, while 640x480 or an
    // Integer.MIN_VALUE side yields null.
    boolean isThumbnail = (width != Integer.MIN_VALUE) && (height != Integer.MIN_VALUE)
        && width <= 512 && height <= 384;
    if (!isThumbnail) return null;

    // Only a request for the default frame (-1) can be served from the thumbnail store.
    Long timeFrameOption = options.get(VideoOptions.DURATION);
    // An absent DURATION option also declines the request. The null check comes first, so a null
    // Long is never unboxed.
    if (timeFrameOption == null || timeFrameOption != -1L) return null;

    return new LoadData<>(new UriFetcher(uri),
        StreamOpeners.open(appContext, uri,
            new StreamOpeners.VideoOpener(appContext.getContentResolver())));
  }

  public static final class VideoUriLoaderFactory
      implements ModelLoaderFactory<Uri, InputStream> {

    public final Context appContext;

    public VideoUriLoaderFactory(Context appContext) {
      this.appContext = appContext;
    }

    @Override
    public @NonNull ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
      return new VideoUriLoader(appContext);
    }
  }
}
