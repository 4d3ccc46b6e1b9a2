// Stand-in for Firebase internals (not served by the Maven registry): Deferred with its DeferredHandler (a_3, e(provider)) under the SDK's obfuscated name pa.a_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package pa;

public interface a_2 {
    interface a_3 {
        void e(b_2 provider);
    }
}
