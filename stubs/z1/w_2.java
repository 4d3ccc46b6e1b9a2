// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics origin analytics event logger under the SDK's obfuscated name z1.w_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package z1;

public class w_2 {
    public w_2(int kind, Object target) {
    }
}
