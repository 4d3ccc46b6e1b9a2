// Stand-in for Firebase internals (not served by the Maven registry): the Crashlytics Utils with its task continuation executor. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    public static final ExecutorService TASK_CONTINUATION_EXECUTOR_SERVICE = Executors.newCachedThreadPool();

    private Utils() {
    }
}
