package i5;

/**
 * The data-class toString helper the decompiled code calls: a(builder, last, end) appends the last
 * field and the closing text and returns the string.
 */
public final class n_2 {
    private n_2() {
    }

    public static String a(StringBuilder builder, String last, String end) {
        return builder.append(last).append(end).toString();
    }
}
