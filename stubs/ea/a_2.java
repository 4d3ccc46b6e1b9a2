// Stand-in for Firebase internals (not served by the Maven registry): a deferred Firebase component holder under the SDK's obfuscated name ea.a_2 (a: the component). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package ea;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 {
    public final AtomicReference<m9.a_2> a = new AtomicReference<>();
}
