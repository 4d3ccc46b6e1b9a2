package app.options;

import image.cache.Resource;

/**
 * An {@link Encoder} for {@link Resource}s.
 *
 * @param <T> The type of the resource's data.
 */

public interface EncoderFactory<T> extends Encoder<Resource<T>> {

    /**
     * Returns the {@link EncodeStrategy} to use for the given options.
     *
     * @param requestOption The options for the request.
     */
    EncodeStrategy create(Options requestOption);
}
