/*
 * Three named constants with no equals override, so comparison is by identity; toString returns
 * the stored name.
 */
package app.core2;

public final class KeyPrefix {
    public final String name;
    public static final KeyPrefix TINK = new KeyPrefix("TINK");
    public static final KeyPrefix CRUNCHY = new KeyPrefix("CRUNCHY");
    public static final KeyPrefix NO_PREFIX = new KeyPrefix("NO_PREFIX");

    public KeyPrefix(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
