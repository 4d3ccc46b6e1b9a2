// Stand-in for Firebase internals (not served by the Maven registry): Remote Config activate continuation under the SDK's obfuscated name g5.b_2 (nothing is ever activated here). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package g5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class b_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    public b_2(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, Task<mb.d_2> fetched, Task<mb.d_2> activated) {
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        return Tasks.forResult(false);
    }
}
