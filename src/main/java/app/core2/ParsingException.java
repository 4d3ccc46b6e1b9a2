/*
 * ParserException built from a message alone, with fixed arguments null, false and 1.
 */
package app.core2;

public final class ParsingException extends ParserException {
    public ParsingException(String message) {
        super(message, null, false, 1);
    }
}
