// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): a result step posted to the invisible fragment (bd.j). An inert shell: no app path reaches it.
package bd;

public final class j implements Runnable {
    public final m_2 fragment;
    public final java.util.Map values;

    public j(m_2 fragment, java.util.Map values) {
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void run() {
    }
}
