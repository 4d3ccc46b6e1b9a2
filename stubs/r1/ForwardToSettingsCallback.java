// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): the forward-to-settings callback of a permission request (r1). Inert: it is only stored on the request.
package r1;

public final class ForwardToSettingsCallback {
    public final int kind;

    public ForwardToSettingsCallback(int kind) {
        this.kind = kind;
    }
}
