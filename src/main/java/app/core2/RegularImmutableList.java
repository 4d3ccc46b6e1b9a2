/*
 * Read-only list over a flat array of pairs that exposes one side of each pair. length counts
 * pairs, and get maps index i to slot 2i plus offset, so offset 0 yields the even slots and offset
 * 1 the odd ones. isPartial always reports true.
 */
package app.core2;

import java.util.Objects;

public final class RegularImmutableList extends ReadOnlyList {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public RegularImmutableList(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        int count = this.length;
        IndexChecks.checkIndex(index, count);
        // Elements are stored in pairs; the offset selects one side of each pair.
        Object element = this.elements[index + index + this.offset];
        // A null in a selected slot throws instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
