/*
 * Wraps one ShimmerFrameLayout so callers can pass it around and reach it as a single field.
 */
package app.binding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

}
