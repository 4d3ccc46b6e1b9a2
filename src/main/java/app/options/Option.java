package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A class for storing a typed key that can be used in an {@link Options} object.
 *
 * @param <T> The type of the value that this key will be used to access.
 */
public final class Option<T> {

    /**
     * Shared no-op updater, so options built with of() add nothing to a disk cache key.
     */
    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T defaultValue;

    public final Updater<T> updater;

    public final String key;

    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile so other threads see the cached bytes
     * once set.
     */
    public volatile byte[] cachedKeyBytes;

    /**
     * Returns a typed key that can be used to add values to an {@link Options} object.
     *
     * @param key          The key.
     * @param defaultValue The default value that will be returned when the key is not present in the
     *                     Options object.
     * @param <T>          The type of the value the key corresponds to.
     */
    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(String key, T defaultValue) {
        // The unchecked cast holds because EMPTY_UPDATER never reads its value.
        return new Option<>(key, defaultValue, (Updater<T>) EMPTY_UPDATER);
    }

    public Option(String key, T defaultValue, Updater<T> updater) {
        // Rejects both null and empty keys, since equality and hashing rely on the key string.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Equality uses only the key, so two options with the same key but different defaults or
     * updaters collide.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
