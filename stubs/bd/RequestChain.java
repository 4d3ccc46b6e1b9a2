// Stand-in for PermissionX internals (com.guolindev.permissionx:permissionx, not in the build; the app code names them by the obfuscated names below): the request chain: steps run in the order added, from head.
package bd;

public final class RequestChain {
    public BaseTask head;
    private BaseTask tail;

    public void addTask(BaseTask task) {
        if (head == null) {
            head = task;
        } else {
            tail.next = task;
        }
        tail = task;
    }
}
