/*
 * Runs one of six deferred actions chosen by kind, each casting target to the type its branch
 * expects, so a mismatched kind and target fails with a ClassCastException.
 */
package app.core2;

import android.os.Handler;
import android.os.SystemClock;

import app.tasks.QueuedTask;
import app.util.Utility;
import app.webview.RefreshTask;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EventListener listener = ((ListenerOwner) target).listener;
                if (listener != null) {
                    EventLogger logger = (EventLogger) listener;
                    RefreshTask refreshTask = logger.refreshTask;
                    refreshTask.force = false;
                    Handler handler = Utility.mainHandler;
                    // Removing any pending copy before reposting keeps only one refresh scheduled,
                    // 250 ms from now. The QueuedTask is posted right away.
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, 250L);
                    handler.post(
                            new QueuedTask(2, logger)
                    );
                }

                return;
            case 1:
                OverlayController.onTimeout((OverlayController) target);
                return;
            case 2:
                ((RequestState) target).pending = false;
                return;
            case 3:
                InitializationTracker adShield = (InitializationTracker) target;
                // Locking the tracker keeps the completed check and the timeout reports together.
                // A tracker that has already completed ignores the timeout.
                synchronized (adShield) {
                    if (!adShield.completed) {
                        adShield.recordStatus(
                                "com.google.android.gms.ads.MobileAds",
                                (int) (SystemClock.elapsedRealtime() - adShield.startTime),
                                "Timeout.",
                                false
                        );

                        adShield.statusLog.report(
                                "com.google.android.gms.ads.MobileAds",
                                "timeout"
                        );

                        adShield.statusReport.report(
                                "com.google.android.gms.ads.MobileAds",
                                "timeout"
                        );

                        adShield.initResult.fail(
                                new Exception()
                        );
                    }
                }

                return;
            case 4:
                ((LoadTask) target).request.callback.onFailure(ErrorInfo.create(4, null, null));
                return;
            default:
                PlaybackTracker adListener = (PlaybackTracker) target;
                // The counter is reset on every run, so the million-count check covers only what
                // was counted since the previous run.
                if (adListener.counter >= 1000000L) {
                    adListener.parent.state.limitReached = true;
                }
                adListener.counter = 0L;
        }
    }
}
