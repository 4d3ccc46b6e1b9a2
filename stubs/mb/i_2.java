// Stand-in for Firebase internals (not served by the Maven registry): Remote Config ConfigStorageClient under the SDK's obfuscated name mb.i_2 (a context, b file name). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package mb;

import android.content.Context;

public class i_2 {
    public final Context a;
    public final String b;

    public i_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
