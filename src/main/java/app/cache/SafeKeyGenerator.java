/*
 * Turns a CacheKey into the hex form of its SHA-256 digest for use as a disk-cache key. Results
 * are remembered in an LRU cache of capacity 1000, and digests are borrowed from a thread-safe
 * pool sized 10, so concurrent callers never share one MessageDigest.
 */
package app.cache;

import app.options.CacheKey;

import checks.Preconditions;

import java.security.MessageDigest;

import pool.Pools;
import pool.StateVerifier;

import util.LruCache;
import util.Util;

public final class SafeKeyGenerator {
    /**
     * Locked on itself for every get and put, because callers may reach it from several threads.
     */
    public final LruCache<CacheKey, String> loadCache = new LruCache<>(1000L);
    public final Pools.Pool digesterPool = Pools.threadSafe(10, new DigesterFactory());

    /**
     * On a miss, two threads can both compute the same key; the later put just stores an equal
     * string.
     */
    public final String getSafeKey(CacheKey key) {
        String safeKey;
        synchronized (loadCache) {
            safeKey = loadCache.get(key);
        }
        if (safeKey == null) {
            Object poolable = digesterPool.acquire();
            Preconditions.checkNotNull(poolable);
            Digester digester = (Digester) poolable;
            try {
                // digest() also resets the MessageDigest, so the next borrower of this digester
                // starts clean.
                key.updateDigest(digester.messageDigest);

                // Now use the digest as the key into the disk cache.
                byte[] digested = digester.messageDigest.digest();
                // CHAR_BUFFER is a shared static buffer, so filling it and copying it into the
                // String both happen under its lock.
                char[] sha256 = Util.CHAR_BUFFER;
                synchronized (sha256) {
                    for (int i = 0; i < digested.length; i++) {
                        // For byte 0xAB (-85), masking gives 171, so the high nibble is 10 and the
                        // low nibble 11.
                        int b = digested[i] & 0xFF; // Mask out extended sign bits before converting.
                        sha256[2 * i] = Util.HEX_CHARS[b >>> 4]; // Add most significant 4 bits.
                        sha256[2 * i + 1] = Util.HEX_CHARS[b & 0xf]; // Add least significant 4 bits.
                    }
                    safeKey = new String(sha256);
                }
            } finally {
                // Released in finally so a failure while digesting still returns the digester to
                // the pool.
                digesterPool.release(digester);
            }
        }
        // Runs on hits too, re-storing the value just read.
        synchronized (loadCache) {
            loadCache.put(key, safeKey);
        }
        return safeKey;
    }

    /**
     * Pool entry pairing a MessageDigest with the state verifier the pool interface asks for.
     */
    public static final class Digester implements Pools.Poolable {
        public final StateVerifier.DefaultStateVerifier stateVerifier = new StateVerifier.DefaultStateVerifier();
        public final MessageDigest messageDigest;

        @Override
        public final StateVerifier.DefaultStateVerifier getVerifier() {
            return stateVerifier;
        }

        public Digester(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }
    }
}
