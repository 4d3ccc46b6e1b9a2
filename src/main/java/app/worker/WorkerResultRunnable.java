/*
 * Settles ConstraintTrackingWorker's result future while holding the worker's mLock. If the
 * unmet-constraints flag is set, it sets a Retry result. Otherwise it chains the delegate's future
 * so that future's outcome becomes the worker's result.
 */
package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerResultRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    /**
     * Holds the delegate work's future, which is forwarded only when the unmet-constraints flag is
     * clear.
     */
    public final e9.a_2 delegateFuture;

    public WorkerResultRunnable(ConstraintTrackingWorker constraintTrackingWorker, e9.a_2 future) {
        this.worker = constraintTrackingWorker;
        this.delegateFuture = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Retry while constraints are unmet, otherwise hand over the delegate's future.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.mFuture.set(new ListenableWorker.Result.Retry());
            } else {
                this.worker.mFuture.setFuture(this.delegateFuture);
            }
        }
    }
}
