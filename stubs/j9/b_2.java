// Stand-in for Firebase internals (not served by the Maven registry): AnalyticsConnectorHandle under the SDK's obfuscated name j9.b_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package j9;

public interface b_2 {
}
