// Stand-in for Firebase internals (not served by the Maven registry): OptionalProvider. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OptionalProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;
    public Provider delegate = EMPTY_PROVIDER;
    public Deferred.DeferredHandler handler;
}
