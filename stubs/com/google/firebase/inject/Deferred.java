// Stand-in for Firebase internals (not served by the Maven registry): Deferred. An inert shell: only SDK branches of merged callback classes name it, and no app path reaches them.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
