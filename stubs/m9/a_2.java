// Stand-in for Firebase internals (not served by the Maven registry): a deferred Firebase component under the SDK's obfuscated name m9.a_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package m9;

public interface a_2 {
}
