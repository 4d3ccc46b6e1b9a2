// Stand-in for Firebase internals (not served by the Maven registry): AbtException under the SDK's obfuscated name g9.a_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package g9;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
