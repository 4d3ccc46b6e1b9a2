/*
 * Holds a non-null File so the image cache can treat it as a resource. get returns that same File,
 * recycle releases nothing, and the size is fixed.
 */
package app.fileloader;

import androidx.annotation.NonNull;

import image.cache.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

/**
 * Wraps a File as a Resource.
 */
public final class FileFetcher implements Resource<File> {
    public final File file;

    public FileFetcher(@NonNull File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final void recycle() {
        // Do nothing
    }

    @Override
    public final int getSize() {
        // Every file counts as one unit, however large it is on disk.
        return 1;
    }

    @Override
    @NonNull
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    @NonNull
    public final File get() {
        return this.file;
    }
}
