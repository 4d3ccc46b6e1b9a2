package app.viewmodel;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates view models by delegating to the {@link Initializer} registered for the requested class.
 *
 * @param initializers the initializers used to create view models
 */
public final class InitializerViewModelFactory implements i0_2.a_2 {
    public final Initializer<?>[] initializers;

    /**
     * Every initializer is checked, so when several match the class the last match decides. If its
     * result is not a g0_2, the call fails with IllegalArgumentException.
     */
    @Override
    public final g0_2 b(Class modelClass, ViewModelExtras extras) {
        g0_2 viewModel = null;
        for (Initializer<?> initializer : this.initializers) {
            if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
                Object inst = initializer.factory.d(extras);
                viewModel = inst instanceof g0_2 ? (g0_2) inst : null;
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        } else {
            return viewModel;
        }
    }

    public InitializerViewModelFactory(Initializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }
}
