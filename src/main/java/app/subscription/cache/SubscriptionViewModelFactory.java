/*
 * Creates BillingViewModel instances that hold the stored Application.
 */
package app.subscription.cache;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import billing.BillingViewModel;

public final class SubscriptionViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    @Override
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Passes for BillingViewModel or any of its supertypes, even ViewModel itself. Any other
        // requested class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(BillingViewModel.class)) {
            return (T) new BillingViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown class name");
    }


    public SubscriptionViewModelFactory(Application application) {
        this.application = application;
    }
}
