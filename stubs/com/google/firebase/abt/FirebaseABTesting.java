// Stand-in for Firebase internals (not served by the Maven registry): FirebaseABTesting. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.abt;

import java.util.List;

public class FirebaseABTesting {
    public void replaceAllExperiments(List experiments) throws AbtException {
    }
}
