/*
 * Returns every resource unchanged through a shared INSTANCE and adds nothing to the
 * MessageDigest.
 */
package app.transform;

import com.bumptech.glide.g_2;

import app.options.l_2;

import java.security.MessageDigest;

import image.cache.w_2;

public final class IdentityTransformation<T> implements l_2<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    // Returns the resource unchanged.
    @Override // i3.l_2
    public final w_2 a(g_2 context, w_2 resource, int width, int height) {
        return resource;
    }

    /**
     * Writes no bytes, so all instances feed the digest identically.
     */
    @Override
    public final void b(MessageDigest messageDigest) {
    }
}
