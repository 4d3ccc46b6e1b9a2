/*
 * Stores option values in a map keyed by Option and writes them into a disk-cache key digest.
 * updateDiskCacheKey walks the entries by index. For each entry it encodes the option's key once,
 * caches those bytes on the Option, and passes the key bytes and the value to that option's
 * updater. get reads the map and returns the option's default when the key is not there. equals
 * and hashCode delegate to the map, so two instances with equal maps compare equal.
 */
package app.options;

import java.security.MessageDigest;

import d4.ArrayMap;

/**
 * A wrapper class to contain arbitrary additional config options.
 */
public final class Options implements CacheKey {
    public final ArrayMap values = new ArrayMap();

    public Options() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are visited from index 0 up to size, so whatever each updater writes reaches the
        // digest in this order.
        for (int i = 0; i < this.values.size; ++i) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater updater = option.updater;
            // The key bytes are computed once and cached on the option.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // The stored value is fetched only when containsKey reports the key; otherwise the
        // option's own defaultValue is returned, without touching the map.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }

    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.values.hashCode();
    }
}
