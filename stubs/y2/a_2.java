// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics breadcrumb receiver under the SDK's obfuscated name y2.a_2 (c(handler)). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package y2;

public class a_2 {
    public a_2(int kind) {
    }

    public void c(t9.a_2 handler) {
    }
}
