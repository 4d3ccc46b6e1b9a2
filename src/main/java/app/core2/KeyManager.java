/*
 * Contract for building a key object from key material and for reporting its key class and its
 * primitive class.
 */
package app.core2;

import java.security.GeneralSecurityException;

public interface KeyManager {
    Object createKey(KeyMaterial keyMaterial) throws GeneralSecurityException;

    Class getKeyClass();

    Class getPrimitiveClass();
}
