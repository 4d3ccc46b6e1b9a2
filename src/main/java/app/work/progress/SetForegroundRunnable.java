/*
 * Checks the stored state of a work item by its id, hands the item and its ForegroundInfo to the
 * foreground processor, and starts a service with an intent built from the same id and info. All
 * collaborators are reached through the shared ForegroundUpdater.
 */
package app.work.progress;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import futures.FutureState;
import futures.ResultFuture;
import model.WorkSpecStoreImpl;
import processor.Processor;
import work.ForegroundInfo;
import work.WorkState;

/**
 * Marks a work item as running in the foreground, then completes future with null on success
 * or with the thrown error, so callers always get an outcome.
 */
public final class SetForegroundRunnable implements Runnable {
    public final Context context;
    public final ResultFuture future;
    public final ForegroundInfo foregroundInfo;
    public final ForegroundUpdater updater;
    public final UUID workId;

    @Override
    public final void run() {
        try {
            // A cancelled future skips the state check, the processor call and the service start,
            // and goes straight to set(null).
            if (!(future.state instanceof FutureState.Cancelled)) {
                String id = workId.toString();
                WorkState state = ((WorkSpecStoreImpl) updater.workSpecDao).getState(id);
                // A null state means no stored work spec has this id, and a finished state means
                // the worker has already returned. In both cases the processor and the service are
                // never called.
                if (state == null || state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ((Processor) updater.foregroundProcessor).startForeground(id, foregroundInfo);
                Intent intent = androidx.work.impl.foreground.a_2.a(context, id, foregroundInfo);
                context.startService(intent);
            }
            future.set(null);
        } catch (Throwable t) {
            // Catching Throwable sends the state check's IllegalStateException, along with any
            // failure from the processor or startService, into the future instead of the executing
            // thread.
            future.setException(t);
        }
    }

    public SetForegroundRunnable(ForegroundUpdater updater, ResultFuture future, UUID workId,
                                 ForegroundInfo foregroundInfo, Context context) {
        this.updater = updater;
        this.future = future;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }
}
