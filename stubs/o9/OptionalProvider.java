// Stand-in for Firebase internals (not served by the Maven registry): OptionalProvider (com.google.firebase.components.OptionalProvider). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package o9;

import pa.Deferred;
import pa.Provider;

public class OptionalProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;
    public Provider delegate = EMPTY_PROVIDER;
    public Deferred.DeferredHandler handler;
}
