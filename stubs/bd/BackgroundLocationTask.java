// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): a special-permission step of the request chain; inert here (it asks nothing and hands on).
package bd;

public final class BackgroundLocationTask extends BaseTask {
    public BackgroundLocationTask(PermissionRequest request) {
        super(request);
    }
}
