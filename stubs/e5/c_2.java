// Stand-in for DataTransport internals (com.google.android.datatransport:transport-runtime, not in the build; the app code names them by the obfuscated names below): the dropped-event record (e5.c_2) and its reasons (a_2). An inert shell.
package e5;

public final class c_2 {
    private c_2() {
    }

    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
