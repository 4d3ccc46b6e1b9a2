// Stand-in for Firebase internals (not served by the Maven registry): Provider under the SDK's obfuscated name pa.b_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package pa;

public interface b_2 extends Provider {
}
