/*
 * Holds the work database and task executor for progress updates, with a class-wide log tag. The
 * constructor only stores its two arguments.
 */
package app.work.progress;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;
import work.LogTags;
import work.ProgressUpdater;

public final class WorkProgressUpdater implements ProgressUpdater {
    /**
     * The tag is computed once when the class loads and shared by all instances.
     */
    public static final String TAG = LogTags.tagFor("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
