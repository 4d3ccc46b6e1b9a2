// Stand-in for Firebase internals (not served by the Maven registry): the FCM token Store under the SDK's obfuscated name com.google.firebase.messaging.a_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.messaging;

public class a_2 {
}
