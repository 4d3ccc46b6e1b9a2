// Stand-in for Firebase internals (not served by the Maven registry): Provider (com.google.firebase.inject.Provider). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package pa;

public interface Provider {
    Object get();
}
