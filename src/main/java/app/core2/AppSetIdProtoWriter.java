/*
 * Writes an identifier into the DeviceSignals builder through a reflected static method. The
 * identifier is first set to an empty string. The method's result is cached per package name in a
 * static AtomicReference obtained from appIdCache, computed once with double-checked locking on
 * that reference. It is then Base64 encoded and written under the builder's lock.
 */
package app.core2;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSetIdProtoWriter extends ReflectionSignalTask {
    public final Context context;
    public static final androidx.lifecycle.r_2 appIdCache = new androidx.lifecycle.r_2(1);

    public AppSetIdProtoWriter(ReflectionLoader util, TaskCallback callback, int dauType, Context context) {
        super(util, "", "", callback, dauType, 29);
        this.context = context;
    }

    @Override
    public final void populate() throws IllegalAccessException, InvocationTargetException {
        builder.ensureMutable();
        // Setting the empty identifier first means the field holds a value even if the reflective
        // call below throws.
        DeviceSignals.setIdentifier((DeviceSignals) builder.instance, "");
        String receiverPackageName = this.context.getPackageName();
        AtomicReference<String> ref = (AtomicReference<String>) appIdCache.a(receiverPackageName);
        // Double-checked locking on the per-package reference: only the first caller that finds it
        // null invokes the method, and later callers reuse the stored string.
        if (ref.get() == null) {
            synchronized (ref) {
                if (ref.get() == null) {
                    // Passing null as the receiver invokes a static method, with the context as
                    // its only argument.
                    ref.set((String) this.method.invoke(null, this.context));
                }
            }
        }

        String receiver = (String) ref.get();

        synchronized (this.builder) {
            // Flag 11 combines Android's URL_SAFE, NO_WRAP and NO_PADDING. getBytes uses the
            // platform default charset. If the reflected method returned null, ref stays null,
            // later calls invoke it again, and this line throws NullPointerException.
            String encodedString = Base64.encodeToString(receiver.getBytes(), 11);
            builder.ensureMutable();
            DeviceSignals.setIdentifier((DeviceSignals) builder.instance, encodedString);
        }
    }

}
