// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): a step of the request chain: does its own request, then hands on to the next step; the last step ends the request.
package bd;

public abstract class BaseTask implements ChainTask {
    protected final PermissionRequest request;
    BaseTask next;

    protected BaseTask(PermissionRequest request) {
        this.request = request;
    }

    /** This step's own request; most steps have nothing to ask here. */
    protected void run() {
    }

    @Override
    public void request() {
        // Moves on before any answer, unlike PermissionX.
        run();
        if (next != null) {
            next.request();
        } else {
            request.finish();
        }
    }
}
