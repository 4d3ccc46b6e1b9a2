/*
 * The int tag picks what get builds: 0, 1 and 2 create a fresh object on each call, and any other
 * value returns the shared default executor after a null check.
 */
package app.core2;

public final class FactoryProvider implements Factory {

    public final int providerType;

    public FactoryProvider(int providerType) {
        this.providerType = providerType;
    }

    @Override
    public final Object get() {
        switch (this.providerType) {
            case 0:
                return new RequestCodes(1001, 1002, 1003);
            case 1:
                return new EventRecorder();
            case 2:
                return new CacheStore();
            default:
                BackgroundExecutor executor = AdExecutors.DEFAULT;
                Guards.checkNotNull(executor);
                return executor;
        }
    }
}
