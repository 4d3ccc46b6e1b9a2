/*
 * Reads every row that a prepared statement selects from the cached product table and builds a
 * list of AugmentedProductDetails from them. ProductDetailsDaoImpl.getSubscriptionProducts creates
 * this callable with a query for productType 'subs' and registers it with Room's invalidation
 * tracker. The tracker calls call against the DAO's shared database each time the table changes.
 * The statement therefore has to survive every one of those runs, and it is returned to Room's
 * pool only when this object is finalized.
 */
package app.subscription.cache;

import android.database.Cursor;

import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class SubscriptionDetailsQuery implements Callable {
    /**
     * Shared across every rerun, so call leaves it alone and only finalize releases it.
     */
    public final RoomSQLiteQuery statement;
    public final ProductDetailsDaoImpl dao;

    @Override
    public final Object call() {
        // The query runs against the DAO's database. The finally block closes the cursor even if
        // mapping a row fails.
        Cursor _cursor = this.dao.database.query(this.statement);
        try {
            // Column positions are looked up by name once, ahead of the loop.
            // getColumnIndexOrThrow throws when any of the eight names is absent from the result.
            int _cursorindexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
            int _cursorindexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            int _cursorindexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorindexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorindexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            int _cursorindexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorindexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
            int _cursorindexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrencyCode");
            // The capacity comes from the row count. An empty table yields an empty list rather
            // than null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AugmentedProductDetails _item;
                boolean _tmpCanPurchase;
                // The flag is read from an integer column where any nonzero value means true. For
                // example, 0 gives false and 1 gives true.
                _tmpCanPurchase = _cursor.getInt(_cursorindexOfCanPurchase) != 0;
                String _tmpProductId;
                // A NULL check precedes each string read, so an absent value is carried into the
                // entity as null.
                if (_cursor.isNull(_cursorindexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorindexOfProductId);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorindexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorindexOfTitle);
                }
                String _tmpName;
                if (_cursor.isNull(_cursorindexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorindexOfName);
                }
                String _tmpProductType;
                if (_cursor.isNull(_cursorindexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = _cursor.getString(_cursorindexOfProductType);
                }
                String _tmpPrice;
                if (_cursor.isNull(_cursorindexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorindexOfPrice);
                }
                String _tmpOriginalJson;
                if (_cursor.isNull(_cursorindexOfOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(_cursorindexOfOriginalJson);
                }
                String _tmpPriceCurrencyCode;
                if (_cursor.isNull(_cursorindexOfPriceCurrencyCode)) {
                    _tmpPriceCurrencyCode = null;
                } else {
                    _tmpPriceCurrencyCode = _cursor.getString(_cursorindexOfPriceCurrencyCode);
                }
                // The constructor arguments follow the same column order the insert adapter binds.
                _item = new AugmentedProductDetails(_tmpCanPurchase, _tmpProductId, _tmpTitle, _tmpName, _tmpProductType, _tmpPrice, _tmpOriginalJson, _tmpPriceCurrencyCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the statement to Room's pool once the tracker has let go of this callable.
        this.statement.release();
    }

    public SubscriptionDetailsQuery(ProductDetailsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
