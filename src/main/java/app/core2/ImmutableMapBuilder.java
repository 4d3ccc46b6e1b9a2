/*
 * Collects key-value pairs into a flat array, with each key at an even index and its value right
 * after it, then hands the array and the count to CompactImmutableMap.create. put grows the array
 * when needed and rejects null keys and values. build throws if a duplicate entry is recorded in
 * listener. It checks both before and after create, since create receives the builder itself.
 */
package app.core2;

import java.util.Arrays;

public final class ImmutableMapBuilder {

    public DuplicateEntry listener;
    public Object[] entries;
    public int size;

    public ImmutableMapBuilder(int size) {
        // Capacity is given in entries, so the array holds two slots for each entry.
        this.entries = new Object[size + size];
        this.size = 0;
    }

    public final void put(Object key, Object value) {
        int newSize = this.size + 1;
        Object[] current = this.entries;
        int length = current.length;
        int required = newSize + newSize;
        if (required > length) {
            // Grow by about half, or to the next power of two when that is not enough.
            int newCapacity = length + (length >> 1) + 1;
            if (newCapacity < required) {
                // Example: built with size 0, the first put needs 2 slots; 0+0+1 gives 1, which is
                // too small, so highestOneBit(1)=1 doubles to 2.
                int highestOneBit = Integer.highestOneBit(required - 1);
                newCapacity = highestOneBit + highestOneBit;
            }
            // Doubling near the int limit overflows to a negative value, which is clamped to
            // Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.entries = Arrays.copyOf(current, newCapacity);
        }
        // The entry is checked only after any growth, so a rejected null leaves size unchanged but
        // may leave a larger array.
        Checks.checkEntry(key, value);
        Object[] array = this.entries;
        int count = this.size;
        int index = count + count;
        array[index] = key;
        array[index + 1] = value;
        this.size = count + 1;
    }

    public final CompactImmutableMap build() {
        DuplicateEntry duplicate = this.listener;
        if (duplicate != null) {
            throw duplicate.toException();
        }
        CompactImmutableMap map = CompactImmutableMap.create(this.size, this.entries, this);
        DuplicateEntry duplicateAfter = this.listener;
        if (duplicateAfter != null) {
            throw duplicateAfter.toException();
        }
        return map;
    }
}
