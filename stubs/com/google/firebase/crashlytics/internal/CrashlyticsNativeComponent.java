// Stand-in for Firebase internals (not served by the Maven registry): CrashlyticsNativeComponent. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
