package gd;

/**
 * kotlin.Lazy (synchronized, from LazyKt.lazy) under the name the decompiled code uses: a() is
 * getValue().
 */
public final class e_2<T> {
    private final kotlin.Lazy<T> lazy;

    public e_2(kotlin.jvm.functions.Function0<? extends T> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    public T a() {
        return lazy.getValue();
    }
}
