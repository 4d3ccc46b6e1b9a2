// Stand-in for Firebase internals (not served by the Maven registry): Remote Config ConfigCacheClient under the SDK's obfuscated name mb.c_2 (b() cached container, b storage, c task). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package mb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    public final i_2 b;
    public Task<d_2> c;

    public c_2(i_2 storage) {
        this.b = storage;
    }

    public synchronized Task<d_2> b() {
        if (c == null) {
            c = Tasks.forResult(null);
        }
        return c;
    }
}
