// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): the explain-reason callback of a permission request (r1). Inert: it is only stored on the request.
package r1;

public final class ExplainReasonCallback {
    public final int kind;

    public ExplainReasonCallback(int kind) {
        this.kind = kind;
    }
}
