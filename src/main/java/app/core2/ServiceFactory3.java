/*
 * Factory that on every get() wraps the session from its first provider and the Options from its
 * second into a new v1.Wrapper, with constant 3 in between.
 */
package app.core2;

public final class ServiceFactory3 implements Factory {
    public final Provider contextProvider;
    public final Provider dataProvider;

    public ServiceFactory3(LazyProvider provider, BindingProvider provider2) {
        this.contextProvider = provider;
        this.dataProvider = provider2;
    }

    @Override
    public final Object get() {
        s6.Session session = (s6.Session) this.contextProvider.get();
        Object obj = this.dataProvider.get();
        return new v1.Wrapper(session, 3, (Options) obj);
    }
}
