/*
 * Size-bounded LRU cache of Resources that weighs each entry by its reported size and hands
 * evicted resources to the image cache's recycler.
 */
package app.cache;

import app.options.CacheKey;

import image.cache.ImageCache;
import image.cache.Resource;

import util.LruCache;

public final class ResourceLruCache extends LruCache implements EvictionListener {
    public EvictionListener.Listener listener;

    @Override
    public final int getSize(Object item) {
        Resource resource = (Resource) item;
        // A null resource still counts as 1, so every entry uses some capacity.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object evictedKey, Object evictedValue) {
        CacheKey key=(CacheKey)evictedKey;
        Resource resource=(Resource)evictedValue;
        // Recycling needs both a listener, which is cast to ImageCache, and a non-null value;
        // otherwise the eviction is only dropped.
        if (listener != null && resource != null) {
            ((ImageCache) listener).resourceRecycler.recycle(resource, true);
        }
    }
    public ResourceLruCache(long size) {
        super(size);
    }
}
