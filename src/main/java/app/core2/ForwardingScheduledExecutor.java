/*
 * Decorates a ScheduledExecutorService so that each scheduled job is wrapped in a task object
 * before it reaches the delegate. The delegate's future is then paired with that task in a
 * ScheduledTaskFuture. Fixed-rate and fixed-delay schedules use RepeatingTask, and one-shot
 * schedules use CallableTask. The same delegate is also passed to the superclass constructor.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledExecutor extends ListeningExecutorDecorator implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ForwardingScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The delegate runs the wrapper rather than the raw command, and the returned future keeps
        // both the wrapper and the delegate's future.
        RepeatingTask task = new RepeatingTask(command);
        return new ScheduledTaskFuture(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(command);
        return new ScheduledTaskFuture(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable turns the Runnable into a Callable that returns null, so both
        // schedule overloads can share CallableTask.
        CallableTask task = new CallableTask(Executors.callable(command, null));
        ScheduledFuture<?> future = this.delegate.schedule(task, delay, unit);
        return new ScheduledTaskFuture(task, future);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        CallableTask task = new CallableTask(callable);
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, unit));
    }
}
