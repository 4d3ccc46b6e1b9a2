// Stand-in for Firebase internals (not served by the Maven registry): Deferred (com.google.firebase.inject.Deferred). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package pa;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
