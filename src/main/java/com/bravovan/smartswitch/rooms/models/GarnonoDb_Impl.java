/*
 * Implements the Room database for its single table, GarnonoTable, at schema version 1.
 * createOpenHelper gives RoomOpenHelper a delegate that creates, drops and validates that table
 * and stores the identity hash in room_master_table. It then builds the SQLite helper from the
 * configuration's factory. GarnonoTable is also the only table clearAllTables empties. getDao
 * builds a single GarnonoTableDaoImpl on first use and returns it to every caller. No
 * auto-migrations or auto-migration specs are declared.
 */
package com.bravovan.smartswitch.rooms.models;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.garnono.dao.GarnonoTableDao;
import app.garnono.dao.GarnonoTableDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GarnonoDb_Impl extends GarnonoDb {

    /**
     * Volatile so that the unlocked read in getDao sees a fully built DAO; it is written only
     * while holding the lock on this database.
     */
    public volatile GarnonoTableDaoImpl garnonoRoomDao_Impl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) gives the schema version. The two strings after the delegate are the
        // identity hash, which must equal the one inserted into room_master_table, and the legacy
        // hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Must match onValidateSchema column for column: id is the auto-increment key,
                // totalFiles is the only other NOT NULL column, and the TEXT columns allow null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GarnonoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionName` TEXT, `connectionType` TEXT, `totalSize` TEXT, `totalFiles` INTEGER NOT NULL, `dateTime` TEXT, `garnonoDataList` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the hash that Room compares on open to tell whether the stored
                // schema matches.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62716b55217d562a75e460771306659d')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `GarnonoTable`");
                if (GarnonoDb_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = GarnonoDb_Impl.this.mCallbacks.size(); i < _size; i++) {
                        GarnonoDb_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (GarnonoDb_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = GarnonoDb_Impl.this.mCallbacks.size(); i < _size; i++) {
                        GarnonoDb_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker is initialized on this connection
                // before any registered callback's onOpen runs.
                GarnonoDb_Impl.this.mDatabase = db;
                GarnonoDb_Impl.this.internalInitInvalidationTracker(db);
                if (GarnonoDb_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = GarnonoDb_Impl.this.mCallbacks.size(); i < _size; i++) {
                        GarnonoDb_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers once a migration has run; there is no pre-migrate
                // work.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, type, notNull and primary-key position. So id alone has
                // position 1, and only id and totalFiles have notNull set to true.
                HashMap _columnsGarnonoTable = new HashMap(7);
                _columnsGarnonoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarnonoTable.put("connectionName", new TableInfo.Column("connectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarnonoTable.put("connectionType", new TableInfo.Column("connectionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarnonoTable.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarnonoTable.put("totalFiles", new TableInfo.Column("totalFiles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarnonoTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarnonoTable.put("garnonoDataList", new TableInfo.Column("garnonoDataList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet _foreignKeysGarnonoTable = new HashSet(0);
                HashSet _indicesGarnonoTable = new HashSet(0);
                TableInfo _infoGarnonoTable = new TableInfo("GarnonoTable", _columnsGarnonoTable, _foreignKeysGarnonoTable, _indicesGarnonoTable);
                // TableInfo.read takes the table as it is on disk. equals compares it with the
                // expected columns, foreign keys and indices, and both of those sets are empty
                // here.
                TableInfo _existingGarnonoTable = TableInfo.read(db, "GarnonoTable");
                // A mismatch returns false with both descriptions in the message, so Room rejects
                // the database on open instead of using it.
                if (!_infoGarnonoTable.equals(_existingGarnonoTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "GarnonoTable(com.bravovan.smartswitch.rooms.models.GarnonoTable).\n Expected:\n" + _infoGarnonoTable + "\n Found:\n" + _existingGarnonoTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "62716b55217d562a75e460771306659d", "ff840e7eddb46f5e0edc1d9b290c2fd1");
        Context context = configuration.context;
        String name = configuration.name;
        // A missing context stops here, before the helper factory is asked for anything.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // GarnonoTable is the only table whose changes are tracked for observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GarnonoTable");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries are allowed; the
        // instance from GarnonoDb.getInstance allows them.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. endTransaction in finally closes it even on
            // failure, and the transaction commits only if setTransactionSuccessful was reached.
            beginTransaction();
            db.execSQL("DELETE FROM `GarnonoTable`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // The DAO is listed with no type converters it depends on.
        typeConvertersMap.put(GarnonoTableDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final GarnonoTableDao getDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside stops two threads from each creating one.
        if (this.garnonoRoomDao_Impl != null) {
            return this.garnonoRoomDao_Impl;
        } else {
            synchronized (this) {
                if (this.garnonoRoomDao_Impl == null) {
                    this.garnonoRoomDao_Impl = new GarnonoTableDaoImpl(this);
                }
                return this.garnonoRoomDao_Impl;
            }
        }
    }
}
