package app.ui2;

import app.selection.SelectionManager;
import app.sync.SyncGuard;
import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Runs as a SyncGuard task. target must be a SelectionManager and items an Iterable, or the casts
 * throw.
 */
public final class SelectionChangeListener implements RadioGroupPlus.c_2, SyncGuard.Task {

    public final Object target;
    public final Object items;

    public SelectionChangeListener(Object target, Object items) {
        this.target = target;
        this.items = items;
    }

    @Override
    public final Object call() {
        SelectionManager selectionManager = (SelectionManager) target;
        Iterable itemsList = (Iterable) items;
        selectionManager.store.record(itemsList);
        // Returns null because the task produces no result.
        return null;
    }
}
