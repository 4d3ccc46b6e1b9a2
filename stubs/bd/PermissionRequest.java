// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): the permission request (PermissionBuilder). Holds the activity, the normal and special permissions and the callbacks; one request chain at a time (requesting).
package bd;

import android.app.Activity;

import java.util.Set;

public final class PermissionRequest {
    public static boolean requesting;

    private final Activity activity;
    public final Set<String> normalPermissions;
    public final Set<String> specialPermissions;
    public Object explainReasonCallback;
    public Object forwardToSettingsCallback;
    public Object requestCallback;
    public int originalOrientation;

    public PermissionRequest(Activity activity, Object fragment, Set<String> normalPermissions, Set<String> specialPermissions) {
        this.activity = activity;
        this.normalPermissions = normalPermissions;
        this.specialPermissions = specialPermissions;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The chain is over: the orientation is given back and another request may start. */
    void finish() {
        requesting = false;
        activity.setRequestedOrientation(originalOrientation);
    }
}
