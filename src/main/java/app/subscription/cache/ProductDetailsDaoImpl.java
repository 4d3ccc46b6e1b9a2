/*
 * Implements the product cache on a Room database. Writes go through the INSERT OR REPLACE adapter
 * and the shared canPurchase update statement. The single-row lookup is mapped by hand from a
 * cursor. The two list reads return LiveData backed by InAppDetailsQuery or
 * SubscriptionDetailsQuery, which rerun whenever the table changes. setCanPurchase and both save
 * methods first open an outer transaction and then call the single-step methods, each of which
 * begins its own nested transaction. The outer transaction decides whether the whole unit commits.
 */
package app.subscription.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;

public final class ProductDetailsDaoImpl implements ProductDetailsDao {
    /**
     * This database is shared with the query callables, which read it through this field.
     */
    public final RoomDatabase database;
    public final ProductDetailsInsertAdapter insertAdapter;
    public final ProductDetailsCanPurchaseUpdater updateAdapter;

    public ProductDetailsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProductDetailsInsertAdapter(database);
        new AtomicBoolean(false);
        this.updateAdapter = new ProductDetailsCanPurchaseUpdater(database);
    }

    @Override
    public void insertProductDetails(AugmentedProductDetails productDetails) {
        this.database.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached. An exception from insert
        // skips that call, and endTransaction then rolls the insert back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(productDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AugmentedProductDetails getProductDetails(@NonNull final String sku) {
        // A pooled statement with one argument slot. The finally block returns it to the pool
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedProductDetails WHERE productId = ?", 1);
        // A null id binds SQL NULL. Since productId = NULL is never true in SQL, the lookup then
        // finds nothing and returns null.
        if (sku == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sku);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorindexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
            int _cursorindexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            int _cursorindexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorindexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorindexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            int _cursorindexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorindexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
            int _cursorindexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrencyCode");
            AugmentedProductDetails _result = null;
            // Only the first matching row is mapped. With no match, the method returns null.
            if (_cursor.moveToFirst()) {
                final boolean _tmpCanPurchase;
                _tmpCanPurchase = _cursor.getInt(_cursorindexOfCanPurchase) != 0;
                final String _tmpProductId;
                if (_cursor.isNull(_cursorindexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorindexOfProductId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorindexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorindexOfTitle);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorindexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorindexOfName);
                }
                final String _tmpProductType;
                if (_cursor.isNull(_cursorindexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = _cursor.getString(_cursorindexOfProductType);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorindexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorindexOfPrice);
                }
                final String _tmpOriginalJson;
                if (_cursor.isNull(_cursorindexOfOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(_cursorindexOfOriginalJson);
                }
                final String _tmpPriceCurrencyCode;
                if (_cursor.isNull(_cursorindexOfPriceCurrencyCode)) {
                    _tmpPriceCurrencyCode = null;
                } else {
                    _tmpPriceCurrencyCode = _cursor.getString(_cursorindexOfPriceCurrencyCode);
                }
                _result = new AugmentedProductDetails(_tmpCanPurchase, _tmpProductId, _tmpTitle, _tmpName, _tmpProductType, _tmpPrice, _tmpOriginalJson, _tmpPriceCurrencyCode);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setCanPurchase(@NonNull final String productId, final boolean canPurchase) {
        // The outer transaction makes the lookup and the following update or insert commit
        // together. The nested transactions started by the called methods only count if this one
        // is marked successful.
        this.database.beginTransaction();
        try {
            AugmentedProductDetails oldSkuDetails = this.getProductDetails(productId);
            if (oldSkuDetails != null) {
                // A write happens only when the stored flag differs. For example, if the stored
                // flag is true and true is requested, no statement runs.
                if (oldSkuDetails.getCanPurchase() != canPurchase) {
                    this.executeCanPurchaseUpdate(productId, canPurchase);
                }
            } else {
                // A missing product is inserted with just its id and flag, and every other column
                // is null. Because productType is null, the row matches neither the 'subs' nor the
                // 'inapp' query.
                this.insertProductDetails(new AugmentedProductDetails(canPurchase, productId, null, null, null, null, null, null));
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ProductDetails saveInAppPurchase(ProductDetails skuDetails) {
        // Wraps the mapper's lookup and insert in one transaction, so both happen as a unit.
        this.database.beginTransaction();
        try {
            ProductDetailsDao.PurchaseDetailsMapper.fillFromOneTimePurchase(this, skuDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return skuDetails;
    }

    @Override
    public ProductDetails saveSubscriptionPurchase(ProductDetails skuDetails) {
        this.database.beginTransaction();
        try {
            ProductDetailsDao.PurchaseDetailsMapper.fillFromSubscription(this, skuDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return skuDetails;
    }

    @Override
    public LiveData<List<AugmentedProductDetails>> getSubscriptionProducts() {
        // The statement takes no arguments. It is handed to the callable, which keeps it for every
        // rerun and releases it in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedProductDetails WHERE productType = 'subs'", 0);
        // Listing the table name tells the tracker which table's changes should rerun the query
        // and push a new list to observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AugmentedProductDetails"}, new SubscriptionDetailsQuery(this, _statement));
    }

    @Override
    public LiveData<List<AugmentedProductDetails>> getInAppProducts() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedProductDetails WHERE productType = 'inapp'", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AugmentedProductDetails"}, new InAppDetailsQuery(this, _statement));
    }

    /**
     * Binds the flag and the product id into the statement borrowed from updateAdapter. It returns
     * the statement in the finally block so that later calls can acquire it again.
     */
    public final void executeCanPurchaseUpdate(@NonNull final String productId, final boolean canPurchase) {

        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateAdapter.acquire();
        // true is stored as 1 and false as 0, the same encoding that the readers decode with != 0.
        acquire.bindLong(1, canPurchase ? 1 : 0);
        if (productId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, productId);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is ignored. An id with no row simply changes nothing.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAdapter.release(acquire);
        }
    }

}
