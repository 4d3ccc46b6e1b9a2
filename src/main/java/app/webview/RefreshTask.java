/*
 * A Runnable whose behaviour is fixed by the constructor used. Mode 0 initializes a SignalsService
 * for a SignalsInitializer. Mode 1 calls ProgressUpdater.update and reposts itself every 250 ms on
 * AdUtils.mainHandler until force is set. stop sets that flag and makes one last update. Since
 * target is cast by mode, stop is only usable on the ProgressUpdater form.
 */
package app.webview;

import android.content.Context;

import java.util.concurrent.Executors;

import util.AdUtils;

import core.ProgressUpdater;
import core.SignalsService;

public final class RefreshTask implements Runnable {

    public final Object target;
    /**
     * In mode 1 this acts as the stop flag checked by run; in mode 0 it is passed to
     * SignalsService.getInstance.
     */
    public boolean force;
    /**
     * 0 selects signal initialization; 1 falls into the default branch, the repeating progress
     * loop.
     */
    public final int mode; // Indicates which run choice to follow.

    public RefreshTask(ProgressUpdater progressUpdater) {
        mode = 1;
        force = false;
        this.target = progressUpdater;
    }

    public RefreshTask(SignalsInitializer signalsInitializer, boolean force) {
        mode = 0;
        this.target = signalsInitializer;
        this.force = force;
    }

    public final void stop() {
        force = true;
        ((ProgressUpdater) target).update();
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SignalsInitializer task = (SignalsInitializer) target;
                boolean force = this.force;

                task.getClass();
                final long millis = System.currentTimeMillis();
                try {
                    final String gmaSdkVersion = task.versionInfo.sdkVersion;
                    Context applicationContext = task.context;
                    final Context context = applicationContext.getApplicationContext();
                    if (context != null) {
                        applicationContext = context;
                    }
                    final boolean isFirstParty = task.isFirstParty;
                    SignalsService service;
                    // Holding the class lock means only one thread at a time runs getInstance.
                    synchronized (SignalsService.class /* lock */) {
                        service = SignalsService.getInstance(gmaSdkVersion, applicationContext, Executors.newCachedThreadPool(), force, isFirstParty);
                    }
                    service.initialize();
                } catch (final NullPointerException e) {
                    // A NullPointerException is reported with code 2027 and the milliseconds
                    // elapsed since run started.
                    task.errorReporter.report(2027, System.currentTimeMillis() - millis, e);
                }
                break;
            }
            default:
                if (!force) {
                    ((ProgressUpdater) target).update();
                    // Removing pending copies before posting keeps at most one queued run of this
                    // task, so calls from elsewhere do not stack extra loops.
                    AdUtils.mainHandler.removeCallbacks(this);
                    AdUtils.mainHandler.postDelayed(this, 250);
                }
                break;
        }
    }
}
