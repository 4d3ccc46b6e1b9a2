/*
 * Identifies a decoded, transformed resource both for in-memory lookups and for the disk cache.
 * equals and hashCode use the same fields, every one but arrayPool, and accept a null
 * transformation; updateDiskCacheKey feeds those parts into a MessageDigest in a fixed order, so
 * changing that order or any part changes every digest and no longer matches entries written
 * before.
 */
package image.cache;

import d4.LruCache;
import d4.Util;
import app.options.Key;
import app.options.Options;
import app.options.Transformation;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import l3.ArrayPool;

/**
 * A class for creating disk cache key for decoded resources.
 */
public final class ResourceCacheKey implements Key {
  /**
   * Class names are turned into bytes once per class and kept in this shared LRU cache, bounded at
   * a size of 50, for all keys.
   */
  public static final LruCache<Class<?>, byte[]> classNameCache = new LruCache<Class<?>, byte[]>(50L);

  public final ArrayPool arrayPool;
  public final Key sourceKey;

  public final Key signature;
  public final int width;
  public final int height;

  public final Class<?> resourceClass;

  public final  Transformation<?> transformation;
  public final  Options options;

  public ResourceCacheKey(
      ArrayPool arrayPool,
      Key sourceKey,
      Key signature,
      int width,
      int height,
       Transformation<?> transformation,
      Class<?> resourceClass,
       Options options) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.resourceClass = resourceClass;
    this.transformation = transformation;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ResourceCacheKey) {
      ResourceCacheKey other = (ResourceCacheKey) o;
      // Only the transformation may be null here; it counts as equal when both sides are null.
      return height == other.height
          && width == other.width
          && Util.bothNullOrEqual(transformation, other.transformation)
          && resourceClass.equals(other.resourceClass)
          && sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    // A null transformation is skipped rather than hashed, which keeps hashCode consistent with
    // equals treating two null transformations as equal.
    if (transformation != null) {
      result = 31 * result + transformation.hashCode();
    }
    result = 31 * result + resourceClass.hashCode();
    result = 31 * result + options.hashCode();
    return result;
  }

  @Override
  public void updateDiskCacheKey( MessageDigest messageDigest) {
    byte[] data = (byte[]) arrayPool.get();

    // The pooled array gets width and height as big-endian ints in its first eight bytes; for 100
    // by 200 that is 00 00 00 64 00 00 00 C8.
    ByteBuffer.wrap(data)
        .putInt(width)
        .putInt(height)
        .array();
    signature.updateDiskCacheKey(messageDigest);
    sourceKey.updateDiskCacheKey(messageDigest);
    messageDigest.update(data);

    if (transformation != null) {
      transformation.updateDiskCacheKey(messageDigest);
    }
    options.updateDiskCacheKey(messageDigest);

    messageDigest.update(getResourceClassBytes());
    // The array goes back to the pool only after the digest has read it.
    arrayPool.put(data);
  }

  private byte[] getResourceClassBytes() {
    // On a miss the name bytes are computed with CHARSET and stored, so later keys for the same
    // class reuse them.
    byte[] result = classNameCache.get(resourceClass);
    if (result == null) {
      result = resourceClass.getName().getBytes(CHARSET);
      classNameCache.put(resourceClass, result);
    }
    return result;
  }

  @Override
  public String toString() {
    return "ResourceCacheKey{"
        + "sourceKey="
        + sourceKey
        + ", signature="
        + signature
        + ", width="
        + width
        + ", height="
        + height
        + ", decodedResourceClass="
        + resourceClass
        + ", transformation='"
        + transformation
        + '\''
        + ", options="
        + options
        + '}';
  }
}
