// Stand-in for Firebase internals (not served by the Maven registry): CrashlyticsReportWithSessionId. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public abstract class CrashlyticsReportWithSessionId {
    public abstract File getReportFile();

    public abstract String getSessionId();
}
