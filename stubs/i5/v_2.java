// Stand-in for DataTransport internals (com.google.android.datatransport:transport-runtime, not in the build; the app code names them by the obfuscated names below): the SQLite event store (i5.v_2: v its encoding, d(id, reason, name) records dropped events; nested a_2 = its cursor function). An inert shell: only data-transport branches of merged callback classes name it, and no app path reaches them.
package i5;

public class v_2 {
    public static final y4.b_2 v = new y4.b_2("proto");

    public void d(long eventId, e5.c_2.a_2 reason, String name) {
    }

    public interface a_2 {
        Object apply(Object cursor);
    }

    /** One metadata row (key, value) of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
