/*
 * Binds one GarnonoTable to the insert statement built from createQuery. The list is encoded with
 * Gson into JSON text, which GarnonoDataListConverter.fromJson reads back. Room's
 * EntityInsertionAdapter prepares the statement from createQuery and calls bind for each entity
 * inserted.
 */
package app.garnono.dao;

import com.bravovan.smartswitch.rooms.models.GarnonoDataList;
import com.bravovan.smartswitch.rooms.models.GarnonoDb;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one GarnonoTable as a row; columns 1 to 7 follow the order in createQuery.
 */
public final class GarnonoTableInsertionAdapter extends EntityInsertionAdapter {
    /**
     * This is the owning DAO, read only to reach its converters field.
     */
    public final GarnonoTableDaoImpl dao;

    public GarnonoTableInsertionAdapter(GarnonoTableDaoImpl owner, GarnonoDb database) {
        super(database);
        dao = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        GarnonoTable table = (GarnonoTable) entity;
        // The id is bound as NULL, so SQLite assigns a new id to every finished transfer (the
        // callers pass 1, which INSERT OR IGNORE would keep only once).
        statement.bindNull(1);
        if (table.getConnectionName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, table.getConnectionName());
        }
        if (table.getConnectionType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, table.getConnectionType());
        }
        if (table.getTotalSize() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, table.getTotalSize());
        }
        // totalFiles is a primitive, so it is always bound as a number and never as NULL.
        statement.bindLong(5, table.getTotalFiles());
        if (table.getDateTime() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, table.getDateTime());
        }
        GarnonoDataListConverter converters = dao.converters;
        ArrayList<GarnonoDataList> garnonoDataList = table.getGarnonoDataList();
        converters.getClass();
        String json;
        // A null list is stored as SQL NULL, which the reader turns back into null. An empty list
        // is stored as the text of an empty JSON array instead.
        if (garnonoDataList == null) {
            json = null;
        } else {
            Gson gson = new Gson();
            // The type token supplies List<GarnonoDataList>, so Gson serializes each element by
            // its declared type.
            Type type = new GarnonoDataListTypeToken().getType();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(garnonoDataList, type, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // Checked write errors are rethrown unchecked, since bind cannot declare
                // IOException.
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        if (json == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, json);
        }
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound 0 into NULL, and the NULL bound at index 1 stays NULL, so SQLite
        // picks the id. OR IGNORE drops a conflicting row without raising an error.
        return "INSERT OR IGNORE INTO `GarnonoTable` (`id`,`connectionName`,`connectionType`,`totalSize`,`totalFiles`,`dateTime`,`garnonoDataList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

}
