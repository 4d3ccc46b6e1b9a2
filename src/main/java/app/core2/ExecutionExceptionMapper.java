/*
 * Turns an ExecutionException into an already failed future, unwrapping its cause when there is
 * one; the shared INSTANCE holds no state.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import futures.PendingFuture;

public final class ExecutionExceptionMapper implements ResultConverter {
    public static final ExecutionExceptionMapper INSTANCE = new ExecutionExceptionMapper();

    @Override
    public final PendingFuture convert(Object input) {
        ExecutionException executionException = (ExecutionException) input;
        // Falls back to the exception itself when it has no cause, so the failed future never
        // receives null.
        Throwable cause = executionException.getCause() != null ? executionException.getCause() : executionException;
        Objects.requireNonNull(cause);
        return new FailedFuture(cause);
    }
}
