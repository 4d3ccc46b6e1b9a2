/*
 * Declares a disk cache keyed by CacheKey, written through a callback and read back as a file.
 */
package app.cache;

import app.options.CacheKey;

import image.cache.WriteCallback;

import java.io.File;

public interface DiskCache {

    void write(CacheKey key, WriteCallback callback);

    File getFile(CacheKey key);

    public interface Factory {
    }
}
