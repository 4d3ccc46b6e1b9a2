// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): a result step posted to the invisible fragment (bd.i_2). An inert shell: no app path reaches it.
package bd;

public final class i_2 implements Runnable {
    public final m_2 fragment;

    public i_2(m_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
