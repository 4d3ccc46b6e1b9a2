/*
 * Supplies the reusable SQL that changes canPurchase for a single productId. Callers bind the
 * flag, as 1 or 0, to parameter 1 and the product id to parameter 2.
 */
package app.subscription.cache;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductDetailsCanPurchaseUpdater extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE AugmentedProductDetails SET canPurchase = ? WHERE productId = ?";
    }

    public ProductDetailsCanPurchaseUpdater(RoomDatabase database) {
        super(database);
    }
}
