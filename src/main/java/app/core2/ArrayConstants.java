/*
 * A static initializer fixes EMPTY_SIZE at zero and, on class load, touches the shared empty
 * iterator, the empty list and base-36 formatting.
 */
package app.core2;

public final class ArrayConstants {
    public static final int EMPTY_SIZE;

    static {
        EMPTY_SIZE = 0;
        ReadOnlyIterator iterator = ReadOnlyList.EMPTY_ITERATOR;
        new ArrayConstants(ArrayReadOnlyList.EMPTY);
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public ArrayConstants(ArrayReadOnlyList list) {
        ReadOnlyList.copyOf(list);
    }
}
