/*
 * Provides the concrete database that Room's builder instantiates. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates the AugmentedProductDetails table,
 * createInvalidationTracker registers that table for change tracking, and productDetailsDao lazily
 * builds the DAO. The identity hash written at creation is checked on each open. With
 * LocalBillingDb's destructive fallback, a hash mismatch or a version change ends in dropAllTables
 * and then createAllTables, so the cached rows are lost.
 */
package com.bravovan.smartswitch.subsription.localdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.subscription.cache.ProductDetailsDao;
import app.subscription.cache.ProductDetailsDaoImpl;

/**
 * What Room's processor would generate for LocalBillingDb: one table, AugmentedProductDetails,
 * keyed by productId.
 */
public final class LocalBillingDb_Impl extends LocalBillingDb {

    /**
     * Schema fingerprint that is written to room_master_table and compared on open; any change to
     * the table below needs a new value, or Room will accept an old file as matching.
     */
    private static final String IDENTITY_HASH = "8e70cd059839e368120b98f6189ebb06";

    private volatile ProductDetailsDao productDetailsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version; the hash is passed twice, once as the identity
        // hash and once as the legacy hash that Room also accepts.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // canPurchase is NOT NULL and stored as 0 or 1; productId is the primary key, so
                // the table holds at most one row per product.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedProductDetails` (`canPurchase` INTEGER NOT NULL, `productId` TEXT NOT NULL, `title` TEXT, `name` TEXT, `productType` TEXT, `price` TEXT, `originalJson` TEXT, `priceCurrencyCode` TEXT, PRIMARY KEY(`productId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on Room's fixed master row keeps a single hash row however
                // often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `AugmentedProductDetails`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker starts and before any
                // registered callback sees the open database.
                LocalBillingDb_Impl.this.mDatabase = db;
                LocalBillingDb_Impl.this.internalInitInvalidationTracker(db);
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : LocalBillingDb_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // This is Room's standard pre-migration step; it removes only FTS sync triggers,
                // and this schema defines none.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
                // The arguments are name, type, the not-null flag and the primary-key position;
                // productId is position 1, the only key column, and every other column is 0.
                columns.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("AugmentedProductDetails", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo found = TableInfo.read(db, "AugmentedProductDetails");
                // The comparison covers the columns, the key and the empty foreign-key and index
                // sets against what is on disk; a false result makes Room refuse the open and show
                // both layouts in the message.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "AugmentedProductDetails(com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The configured file name and this helper as callback go to the factory, so SQLite's
        // create, upgrade and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only writes to AugmentedProductDetails
        // invalidate observers such as LiveData queries.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "AugmentedProductDetails");
    }

    @Override
    public void clearAllTables() {
        // This is blocking work, so a call from the main thread fails at once.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `AugmentedProductDetails`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete commits, a full WAL checkpoint and VACUUM shrink the file; VACUUM
            // is skipped inside an outer transaction, where SQLite would reject it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO needs no type converters, so its list is empty.
        converters.put(ProductDetailsDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations; upgrades rely on the builder's destructive fallback.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public ProductDetailsDao productDetailsDao() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check inside the lock keeps one DAO per database.
        if (productDetailsDao != null) {
            return productDetailsDao;
        }
        synchronized (this) {
            if (productDetailsDao == null) {
                productDetailsDao = new ProductDetailsDaoImpl(this);
            }
            return productDetailsDao;
        }
    }
}
