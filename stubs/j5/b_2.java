// Stand-in for DataTransport internals (com.google.android.datatransport:transport-runtime, not in the build; the app code names them by the obfuscated names below): the synchronization guard (j5.b_2) and its critical section (a_2: a() runs it). An inert shell.
package j5;

public interface b_2 {
    interface a_2 {
        Object a();
    }
}
