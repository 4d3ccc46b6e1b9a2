/*
 * Bundles the task executor, the foreground processor and the work-spec store that
 * SetForegroundRunnable reads when moving a work item into the foreground. The store is taken from
 * the given WorkDatabase when this object is constructed.
 */
package app.work.progress;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;
import foreground.ForegroundProcessor;
import model.WorkSpecStore;
import work.ForegroundUpdate;
import work.LogTags;

public final class ForegroundUpdater implements ForegroundUpdate {
    static {
        LogTags.tagFor("WMFgUpdater");
    }

    public final TaskExecutor taskExecutor;
    public final ForegroundProcessor foregroundProcessor;
    /**
     * SetForegroundRunnable casts this to WorkSpecStoreImpl, so any other implementation makes
     * that cast fail.
     */
    public final WorkSpecStore workSpecDao;

    public ForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor,
                             TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor;
        workSpecDao = workDatabase.t();
    }
}
