// Stand-in for DataTransport internals (com.google.android.datatransport:transport-runtime, not in the build; the app code names them by the obfuscated names below): the uploader (h5.m_2; field i: its work scheduler, a() schedules). An inert shell: only a data-transport branch of a merged callback class names it.
package h5;

public class m_2 {
    public a_2 i = () -> {
    };

    public interface a_2 {
        void a();
    }
}
