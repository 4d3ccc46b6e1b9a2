/*
 * Stores and loads GarnonoTable rows for Room. An insert wraps GarnonoTableInsertionAdapter in a
 * database transaction. It runs either inline or on a cached transaction dispatcher, following the
 * Kotlin suspend convention of a trailing Continuation. The two read methods run the same blocking
 * query and map each cursor row into a GarnonoTable field by field. The list column is decoded
 * through the static GarnonoDataListConverter.fromJson. The insertion adapter keeps a reference
 * back to this object and reads its converters field while binding each row.
 */
package app.garnono.dao;

import android.database.Cursor;

import com.bravovan.smartswitch.rooms.models.GarnonoDb;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Room DAO for GarnonoTable. The list column is stored as JSON text and decoded per row with
 * GarnonoDataListConverter.
 */
public final class GarnonoTableDaoImpl implements GarnonoTableDao {
    public final RoomDatabase database;
    /**
     * This instance is only null-checked before use, because both fromJson and the encoding in the
     * adapter do not depend on its state.
     */
    public final GarnonoDataListConverter converters;
    /**
     * It is built with this object as owner, so its bind method can reach converters.
     */
    public final GarnonoTableInsertionAdapter insertionAdapter;

    public GarnonoTableDaoImpl(GarnonoDb database) {
        converters = new GarnonoDataListConverter();
        this.database = database;
        insertionAdapter = new GarnonoTableInsertionAdapter(this, database);
    }

    @Override
    public final Object insertTable(GarnonoTable garnonoTable, Continuation<? super Unit> continuation) {
        RoomDatabase db = database;
        var callable = new Callable<Object>() {
            @Override
            public Object call() {
                // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // the insert back and the exception propagates to the caller.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(garnonoTable);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        Object result;
        // Inside an open transaction the insert runs directly; otherwise it is moved to the transaction dispatcher.
        if (db.isOpen() && db.getOpenHelper().getWritableDatabase().inTransaction()) {
            // Here the insert's own beginTransaction nests inside the transaction already open on
            // this thread.
            result = callable.call();
        } else {
            Map<String, Object> backingFieldMap = db.getBackingFieldMap();
            Intrinsics.checkNotNullExpressionValue(backingFieldMap, "backingFieldMap");
            // The dispatcher wrapping the transaction executor is created once and stored in the
            // database's backing field map under this key, so later inserts reuse it.
            Object dispatcher = backingFieldMap.get("TransactionDispatcher");
            if (dispatcher == null) {
                Executor transactionExecutor = db.getTransactionExecutor();
                Intrinsics.checkNotNullExpressionValue(transactionExecutor, "transactionExecutor");
                dispatcher = ExecutorsKt.from(transactionExecutor);
                backingFieldMap.put("TransactionDispatcher", dispatcher);
            }
            // The block runs the insert on the dispatcher's thread and returns its result.
            result = BuildersKt.withContext((CoroutineDispatcher) dispatcher, (scope, cont) -> callable.call(), continuation);
        }
        return result;
    }

    @Override
    public final ArrayList getTablesByConnectionType(String connectionType) {
        // Because SQL treats NULL = x as not true, binding a null connectionType returns no rows
        // at all, and an empty list comes back.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GarnonoTable WHERE ? = connectionType ORDER BY id ASC", 1);
        if (connectionType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, connectionType);
        }
        // This blocking read is refused while a suspending transaction is active, as Room requires
        // for non-suspend queries.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            // Each lookup throws if the column is missing from the result, so a schema without one
            // of these seven columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int connectionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionName");
            int connectionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionType");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int totalFilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalFiles");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            int garnonoDataListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "garnonoDataList");
            // The row count is used only as the initial capacity, and rows follow id order from
            // the query.
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GarnonoTable item = new GarnonoTable();
                item.setId(cursor.getInt(idIndex));
                item.setConnectionName(cursor.isNull(connectionNameIndex) ? null : cursor.getString(connectionNameIndex));
                item.setConnectionType(cursor.isNull(connectionTypeIndex) ? null : cursor.getString(connectionTypeIndex));
                item.setTotalSize(cursor.isNull(totalSizeIndex) ? null : cursor.getString(totalSizeIndex));
                item.setTotalFiles(cursor.getInt(totalFilesIndex));
                item.setDateTime(cursor.isNull(dateTimeIndex) ? null : cursor.getString(dateTimeIndex));
                String jsonConverterData = cursor.isNull(garnonoDataListIndex) ? null : cursor.getString(garnonoDataListIndex);
                // This throws NullPointerException if converters is null, keeping the null check
                // that calling through the instance would give.
                converters.getClass();
                // A NULL column gives a null list. Malformed JSON throws JsonSyntaxException and
                // ends the whole read.
                item.setGarnonoDataList(GarnonoDataListConverter.fromJson(jsonConverterData));
                list.add(item);
            }
            return list;
        } finally {
            // The cursor is closed and the pooled statement released even when decoding a row
            // throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getAllTablesByConnectionType(String connectionType) {
        // This runs the same query and mapping as getTablesByConnectionType, so for the same
        // argument both return equal lists.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GarnonoTable WHERE ? = connectionType ORDER BY id ASC", 1);
        if (connectionType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, connectionType);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int connectionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionName");
            int connectionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionType");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int totalFilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalFiles");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            int garnonoDataListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "garnonoDataList");
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GarnonoTable item = new GarnonoTable();
                item.setId(cursor.getInt(idIndex));
                item.setConnectionName(cursor.isNull(connectionNameIndex) ? null : cursor.getString(connectionNameIndex));
                item.setConnectionType(cursor.isNull(connectionTypeIndex) ? null : cursor.getString(connectionTypeIndex));
                item.setTotalSize(cursor.isNull(totalSizeIndex) ? null : cursor.getString(totalSizeIndex));
                item.setTotalFiles(cursor.getInt(totalFilesIndex));
                item.setDateTime(cursor.isNull(dateTimeIndex) ? null : cursor.getString(dateTimeIndex));
                String jsonConverterData = cursor.isNull(garnonoDataListIndex) ? null : cursor.getString(garnonoDataListIndex);
                converters.getClass();
                item.setGarnonoDataList(GarnonoDataListConverter.fromJson(jsonConverterData));
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
