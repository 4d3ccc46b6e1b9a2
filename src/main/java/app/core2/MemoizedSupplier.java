/*
 * Computes the delegate's value once and returns the cached value from then on, using
 * double-checked locking. After caching, the volatile delegate field is swapped for
 * SupplierMarker, and toString uses that state to show the cached value.
 */
package app.core2;

import strings.Concat;

public final class MemoizedSupplier implements Supplier {
    public volatile Supplier delegate;
    public Object cachedValue;

    @Override
    public final String toString() {
        Object shown = this.delegate;
        if (shown == SupplierMarker.INSTANCE) {
            shown = Concat.of("<supplier that returned ", String.valueOf(this.cachedValue), ">");
        }
        return Concat.of("Suppliers.memoize(", String.valueOf(shown), ")");
    }

    @Override
    public final Object get() {
        Supplier current = this.delegate;
        SupplierMarker marker = SupplierMarker.INSTANCE;
        // Once the value is cached the delegate is replaced by the marker.
        if (current != marker) {
            synchronized (this) {
                // Rechecked under the lock so that when two threads race past the first test, the
                // delegate is called only once.
                if (this.delegate != marker) {
                    this.cachedValue = this.delegate.get();
                    this.delegate = marker;
                }
            }
        }
        // cachedValue is written before the volatile delegate, so a reader that sees the marker
        // also sees the value.
        return this.cachedValue;
    }
}
