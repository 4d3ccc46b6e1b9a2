/*
 * Supplies the digester pool with new SHA-256 digesters, each wrapping its own MessageDigest
 * instance so pooled objects never share digest state.
 */
package app.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pool.Pools;

public final class DigesterFactory implements Pools.Factory {
    @Override
    public final Object create() {
        SafeKeyGenerator.Digester digester;
        try {
            digester = new SafeKeyGenerator.Digester(MessageDigest.getInstance("SHA-256"));
            return digester;
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on every Java platform, so this unchecked rethrow is
            // not expected to fire.
            throw new RuntimeException(e);
        }
    }
}
