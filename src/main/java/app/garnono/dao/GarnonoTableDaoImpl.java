package app.garnono.dao;

import android.database.Cursor;

import com.bravovan.smartswitch.rooms.models.GarnonoDb;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;

import runtime.Unit;

import id.Continuation;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import checks.NullChecks;

import room.CallableBlock;
import room.SqlDatabase;
import room.SqlQuery;
import room.TransactionContextElement;
import room.TransactionExecutor;

import sqlutil.CursorHelper;

import concurrency.ExecutorDispatchers;

import dispatch.CoroutineDispatcher;

import launcher.CoroutineLauncher;

/**
 * Room DAO for GarnonoTable. The list column is stored as JSON text and decoded per row with
 * GarnonoDataListConverter.
 */
public final class GarnonoTableDaoImpl implements GarnonoTableDao {
    public final SqlDatabase database;
    public final GarnonoDataListConverter converters;
    public final GarnonoTableInsertionAdapter insertionAdapter;

    public GarnonoTableDaoImpl(GarnonoDb database) {
        converters = new GarnonoDataListConverter();
        this.database = database;
        // The adapter is built last because it reads converters through this dao.
        insertionAdapter = new GarnonoTableInsertionAdapter(this, database);
    }

    @Override
    public final Object insertTable(GarnonoTable garnonoTable, Continuation<? super Unit> continuation) {
        SqlDatabase db = database;
        var callable = new Callable<Object>() {
            @Override
            public Object call() {
                // endTransaction in finally commits only if setTransactionSuccessful was reached;
                // an exception from insert rolls back.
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
        if (db.isOpen() && db.openHelper.getWritableDatabase().inTransaction()) {
            result = callable.call();
        } else {
            // Read but not used further here.
            TransactionContextElement transactionElement = continuation.getContext().get(TransactionContextElement.KEY);
            Map<String, Object> backingFieldMap = db.backingFieldMap;
            NullChecks.checkNotNull("backingFieldMap", backingFieldMap);
            // The dispatcher is created once per database, cached in backingFieldMap, and reused
            // by later inserts.
            Object dispatcher = backingFieldMap.get("TransactionDispatcher");
            if (dispatcher == null) {
                TransactionExecutor transactionExecutor = db.transactionExecutor;
                NullChecks.checkNotNull("transactionExecutor", transactionExecutor);
                dispatcher = ExecutorDispatchers.from(transactionExecutor);
                backingFieldMap.put("TransactionDispatcher", dispatcher);
            }
            result = CoroutineLauncher.withContext((CoroutineDispatcher) dispatcher, new CallableBlock(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final ArrayList getTablesByConnectionType(String connectionType) {
        SqlQuery statement = SqlQuery.acquire("SELECT * FROM GarnonoTable WHERE ? = connectionType ORDER BY id ASC", 1);
        if (connectionType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(connectionType, 1);
        }
        // Blocks the calling thread, so it must not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int connectionNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "connectionName");
            int connectionTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "connectionType");
            int totalSizeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "totalSize");
            int totalFilesIndex = CursorHelper.getColumnIndexOrThrow(cursor, "totalFiles");
            int dateTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dateTime");
            int garnonoDataListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "garnonoDataList");
            // Sized from the cursor count; an empty result gives an empty list, never null.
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
                // Malformed JSON in a row throws JsonSyntaxException and aborts the whole query;
                // the finally block still releases the cursor and the statement.
                item.setGarnonoDataList(GarnonoDataListConverter.fromJson(jsonConverterData));
                list.add(item);
            }
            return list;
        } finally {
            // The cursor closes before the pooled statement is released, on both normal and
            // exceptional exit.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getAllTablesByConnectionType(String connectionType) {
        SqlQuery statement = SqlQuery.acquire("SELECT * FROM GarnonoTable WHERE ? = connectionType ORDER BY id ASC", 1);
        if (connectionType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(connectionType, 1);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int connectionNameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "connectionName");
            int connectionTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "connectionType");
            int totalSizeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "totalSize");
            int totalFilesIndex = CursorHelper.getColumnIndexOrThrow(cursor, "totalFiles");
            int dateTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dateTime");
            int garnonoDataListIndex = CursorHelper.getColumnIndexOrThrow(cursor, "garnonoDataList");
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
