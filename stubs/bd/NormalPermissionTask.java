// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): the step that asks for the normal (runtime) permissions, through the platform request.
package bd;

import androidx.core.app.ActivityCompat;

public final class NormalPermissionTask extends BaseTask {
    public NormalPermissionTask(PermissionRequest request) {
        super(request);
    }

    @Override
    protected void run() {
        if (!request.normalPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(request.getActivity(), request.normalPermissions.toArray(new String[0]), 1);
        }
    }
}
