// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): the consent update runner under the SDK's obfuscated name d7.n1_2.
package d7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Field c: runs consent updates on the main looper (there is no server to ask). */
public final class n1_2 {
    public final Executor c = command -> new Handler(Looper.getMainLooper()).post(command);
}
