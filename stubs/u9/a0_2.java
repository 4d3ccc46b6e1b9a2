// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics report with session id under the SDK's obfuscated name u9.a0_2 (b() file, c() session id). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package u9;

import java.io.File;

public abstract class a0_2 {
    public abstract File b();

    public abstract String c();
}
