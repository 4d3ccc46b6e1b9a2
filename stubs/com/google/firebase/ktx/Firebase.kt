// Stand-in for Firebase KTX (com.google.firebase:firebase-common-ktx; not served by the Maven registry): the Firebase receiver object.
package com.google.firebase.ktx

object Firebase
