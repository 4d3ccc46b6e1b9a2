// Stand-in for Firebase internals (not served by the Maven registry): Provider. An inert shell: only SDK branches of merged callback classes name it, and no app path reaches them.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
