/*
 * Produces an object on demand from a source provider, with the variant fixed at construction
 * choosing how: 0 wraps a provided set with a SetAdapter, 2 asks a BindingModule for bindings and
 * passes them to Checks.checkNotNull, and 1 or any other value binds the provided callback or
 * event target to the direct executor. Nothing is cached; each get() asks the source again.
 */
package app.core2;

import java.util.Set;

public final class ProviderSwitch implements InstanceSource {
    public final int variant;
    public final Object target;
    public final BaseProvider source;

    public ProviderSwitch(Object target, ValueProvider source, int variant) {
        this.variant = variant;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                Set set = ((SetProvider) this.source).get();
                return ((SetAdapter) this.target).wrap(set);
            }
            case 1: {
                CallbackTarget callbackTarget = (CallbackTarget) this.source.get();
                return new ExecutorBinding(callbackTarget, SharedExecutors.DIRECT);
            }
            case 2: {
                BindingSource bindingSource = (BindingSource) this.source.get();
                Set set = ((BindingModule) this.target).provideBindings(bindingSource);
                Checks.checkNotNull(set);
                return set;
            }
            default: {
                EventTarget eventTarget = (EventTarget) this.source.get();
                return new ExecutorBinding(eventTarget, SharedExecutors.DIRECT);
            }
        }
    }
}
