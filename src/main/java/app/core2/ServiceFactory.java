/*
 * Builds a new SignalAggregator on each get from four providers: a request tracker, an executor,
 * context signals made from a context and a config, and a signal source. The fields use the
 * general Provider type. The third and fourth are cast back to the concrete types the constructor
 * requires so that their specific accessors can be used.
 */
package app.core2;

import android.content.Context;

public final class ServiceFactory implements Factory {

    public final Provider service1;

    public final Provider service2;

    public final Provider service3;

    public final Provider service4;

    public ServiceFactory(InstanceProvider first, InstanceProvider second, ContextSignalsProvider third, SignalSourceProvider fourth) {
        this.service1 = first;
        this.service2 = second;
        this.service3 = third;
        this.service4 = fourth;
    }

    @Override
    public final Object get() {
        RequestTracker tracker = (RequestTracker) this.service1.get();
        ListeningExecutor executor = (ListeningExecutor) this.service2.get();
        // The third provider's own get is not called; its context and config providers are read
        // instead, and ContextSignals is built here.
        ContextSignalsProvider signalsProvider = (ContextSignalsProvider) this.service3;
        Context context = (Context) signalsProvider.contextProvider.get();
        SignalConfig config = (SignalConfig) signalsProvider.configProvider.get();
        ContextSignals signals = new ContextSignals(context, config);
        SignalSource source = ((SignalSourceProvider) this.service4).get();
        return new SignalAggregator(tracker, executor, source, signals);
    }
}
