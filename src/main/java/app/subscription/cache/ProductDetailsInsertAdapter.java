/*
 * Writes an AugmentedProductDetails into the product cache table. Room's insertion adapter builds
 * its statement from createQuery and calls bind for each entity it inserts. Parameter positions 1
 * to 8 follow the order of the column list in the SQL.
 */
package app.subscription.cache;

import androidx.annotation.NonNull;

import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDetailsInsertAdapter extends EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE makes a conflicting row be replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `AugmentedProductDetails` (`canPurchase`,`productId`,`title`,`name`,`productType`,`price`,`originalJson`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be an AugmentedProductDetails, or the cast throws ClassCastException.
        AugmentedProductDetails value = (AugmentedProductDetails) entity;
        // The flag is stored as 1 or 0, which readers turn back into true when the value is
        // nonzero.
        statement.bindLong(1, value.getCanPurchase() ? 1 : 0);
        // Each text field is bound as SQL NULL when absent, and the readers map that back to null.
        if (value.getProductId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getProductId());
        }
        if (value.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getTitle());
        }
        if (value.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getName());
        }
        if (value.getProductType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getProductType());
        }
        if (value.getPrice() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getPrice());
        }
        if (value.getOriginalJson() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getOriginalJson());
        }
        if (value.getPriceCurrencyCode() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getPriceCurrencyCode());
        }
    }

    public ProductDetailsInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
