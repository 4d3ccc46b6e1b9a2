// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics native component proxy under the SDK's obfuscated name r9.c_2 (b: the component). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package r9;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
