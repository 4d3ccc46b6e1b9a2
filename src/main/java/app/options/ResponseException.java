package app.options;

import java.io.IOException;

/**
 * An {@link IOException} whose message may include a status code.
 */
public final class ResponseException extends IOException {

    /**
     * Wraps a lower-level IOException, keeping it as the cause and appending the status code to
     * the message.
     */
    public ResponseException(int responseCode, String responseMessage,
                             IOException responseException) {
        super(responseMessage + ", status code: " + responseCode, responseException);
    }

    public ResponseException(String message) {
        super(message);
    }

}
