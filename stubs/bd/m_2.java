// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): the request's invisible fragment (m_2: u0 a marker, R(runnable) runs a step after a result). An inert shell: only permission-library branches of merged callback classes name it, and no app path reaches them.
package bd;

public class m_2 {
    public static int u0;

    public void R(Runnable runnable) {
        runnable.run();
    }
}
