// Stand-in for Firebase internals (not served by the Maven registry): FirebaseABTesting under the SDK's obfuscated name g9.b_2 (b(list) replaces all experiments). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package g9;

import java.util.List;

public class b_2 {
    public void b(List experiments) throws a_2 {
    }
}
