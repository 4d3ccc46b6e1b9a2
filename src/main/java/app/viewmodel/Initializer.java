package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a view model class with the function that creates it from {@link CreationExtras}.
 *
 * @param modelClass a class of a view model to create
 */
public final class Initializer<T extends ViewModel> {
    public final Class<T> modelClass;
    public final Function1<CreationExtras, T> factory;

    /**
     * Every instance uses the default factory, which builds the model class through its no-argument
     * constructor. Only the model class varies between instances.
     */
    public Initializer(Class modelClass) {
        Function1<CreationExtras, ViewModel> defaultFactory = extras -> new ViewModelProvider.NewInstanceFactory().create((Class<ViewModel>) modelClass);
        this.modelClass = modelClass;
        this.factory = (Function1<CreationExtras, T>) (Function1) defaultFactory;
    }
}
