/*
 * Sends an error event with the stored message and detail to the owner's listener, read when run
 * rather than when built; a null listener means nothing is sent.
 */
package app.core2;

public final class ErrorLogTask implements Runnable {
    public final String message;
    public final String detail;
    public final ListenerHolder owner;

    public ErrorLogTask(ListenerHolder owner, String message, String detail) {
        this.message = message;
        this.detail = detail;
        this.owner = owner;
    }

    @Override
    public final void run() {
        EventListener listener = owner.listener;

        if (listener != null) {
            EventLogger logger = (EventLogger) listener;
            logger.fireEvent("error",
                    "what", message,
                    "extra", detail
            );
        }
    }
}
