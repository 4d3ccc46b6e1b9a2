/*
 * Static argument checks that throw with descriptive messages: checkEntry rejects a null key
 * before it checks the value, and checkNonNegative rejects any value below zero.
 */
package app.core2;

import strings.Concat;

public final class Checks {

    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            // A null key is reported first even when the value is also null.
            throw new NullPointerException("null key in entry: null=" + String.valueOf(value));
        }
        if (value == null) {
            throw new NullPointerException(Concat.of("null value in entry: ", key.toString(), "=null"));
        }
    }

    public static void checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
