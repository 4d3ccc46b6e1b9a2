// Stand-in for Firebase internals (not served by the Maven registry): CrashlyticsNativeComponent under the SDK's obfuscated name r9.a_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package r9;

public interface a_2 {
}
