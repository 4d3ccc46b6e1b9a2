// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): one step of a permission request chain.
package bd;

public interface ChainTask {
    void request();
}
