package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

/** Mutable {@link Extras}, to be used when extras have to be set. */
public final class ViewModelExtras extends Extras {
    public final <T> void set(Extras.Key<T> key, T value) {
        this.map.put(key, value);
    }

    public ViewModelExtras(Extras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }

    /**
     * The int argument is ignored. These extras always start from Extras.Empty.INSTANCE.
     */
    public ViewModelExtras(int i) {
        this(Extras.Empty.INSTANCE);
    }
}
