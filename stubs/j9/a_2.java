// Stand-in for Firebase internals (not served by the Maven registry): AnalyticsConnector under the SDK's obfuscated name j9.a_2 (b(origin, listener) registers a listener). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package j9;

public interface a_2 {
    b_2 b(String origin, Object listener);
}
