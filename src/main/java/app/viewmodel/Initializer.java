package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.g0_2;

import od.l_2;

/**
 * Pairs a view model class with the function that creates it from {@link Extras}.
 *
 * @param modelClass a class of a view model to create
 */
public final class Initializer<T extends g0_2> {
    public final Class<T> modelClass;
    public final l_2<Extras, T> factory;

    /**
     * Every instance uses the shared default factory from c0_2. Only the model class varies
     * between instances.
     */
    public Initializer(Class modelClass) {
        c0_2 defaultFactory = c0_2.r;
        this.modelClass = modelClass;
        this.factory = (l_2<Extras, T>) (l_2) defaultFactory;
    }
}
