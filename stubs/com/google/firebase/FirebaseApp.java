// Stand-in for Firebase internals (not served by the Maven registry): FirebaseApp (h() = isDataCollectionDefaultEnabled). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase;

public class FirebaseApp {
    public boolean h() {
        return false;
    }
}
