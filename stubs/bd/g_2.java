// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): a result step posted to the invisible fragment (bd.g_2). An inert shell: no app path reaches it.
package bd;

public final class g_2 implements Runnable {
    public final m_2 fragment;
    public final Boolean granted;

    public g_2(m_2 fragment, Boolean granted) {
        this.fragment = fragment;
        this.granted = granted;
    }

    @Override
    public void run() {
    }
}
