/*
 * Adapts a KeyManager to PrimitiveWrapper: getPrimitive hands each key to the stored manager's
 * createPrimitive, and any GeneralSecurityException it throws passes straight through.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class DelegatingPrimitiveWrapper extends PrimitiveWrapper {
    public final KeyManager keyManager;

    public DelegatingPrimitiveWrapper(KeyManager keyManager, Class keyClass, Class cls) {
        super(keyClass, cls);
        this.keyManager = keyManager;
    }

    @Override  // app.core2.PrimitiveWrapper
    public final Object getPrimitive(w8.Key key) throws GeneralSecurityException {
        return this.keyManager.createPrimitive(key);
    }
}
