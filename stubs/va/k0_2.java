// Stand-in for Firebase internals (not served by the Maven registry): the FCM TopicsSubscriber under the SDK's obfuscated name va.k0_2 (h topic queue with a() next op, g sync running, f(delay) sync). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package va;

public class k0_2 {
    public final Queue h = new Queue();
    public boolean g;

    public void f(long delaySeconds) {
    }

    public static class Queue {
        public Object a() {
            return null;
        }
    }
}
