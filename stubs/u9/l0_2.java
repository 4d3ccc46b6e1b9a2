// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics utils under the SDK's obfuscated name u9.l0_2 (a: its executor). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package u9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class l0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();

    private l0_2() {
    }
}
