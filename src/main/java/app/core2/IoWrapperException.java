/*
 * DataSourceException that wraps an IOException together with an error code.
 */
package app.core2;

import java.io.IOException;

public final class IoWrapperException extends DataSourceException {
    public IoWrapperException(IOException cause, int errorCode) {
        super(errorCode, cause);
    }
}
