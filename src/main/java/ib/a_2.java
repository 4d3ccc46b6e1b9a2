package ib;

/**
 * The data-class hash step the decompiled code calls: b(value, hash, 31) = (hash + value's hash) * 31.
 */
public final class a_2 {
    private a_2() {
    }

    public static int b(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
