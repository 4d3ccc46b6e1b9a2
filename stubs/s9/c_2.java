// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics BlockingAnalyticsEventLogger under the SDK's obfuscated name s9.c_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package s9;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public c_2(z1.w_2 logger, TimeUnit unit) {
    }
}
