// Stand-in for DataTransport internals (com.google.android.datatransport:transport-runtime, not in the build; the app code names them by the obfuscated names below): an event encoding (y4.b_2). An inert shell.
package y4;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
