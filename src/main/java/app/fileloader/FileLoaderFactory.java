/*
 * Turns a File into a resource by wrapping it in a FileFetcher.
 */
package app.fileloader;

import androidx.annotation.NonNull;

import app.options.Options;
import com.bumptech.glide.load.ResourceDecoder;
import image.cache.Resource;

import java.io.File;

/**
 * Factory for creating Resources from given File objects
 */
public final class FileLoaderFactory implements ResourceDecoder<File> {

    @Override
    public final Resource decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileFetcher(source);
    }

    @Override
    public final boolean handles(@NonNull File source, @NonNull Options options) {
        // No source is turned away, so decode runs for every File.
        return true;
    }
}
