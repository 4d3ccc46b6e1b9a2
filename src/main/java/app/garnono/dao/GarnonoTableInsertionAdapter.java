package app.garnono.dao;

import com.bravovan.smartswitch.rooms.models.GarnonoDataList;
import com.bravovan.smartswitch.rooms.models.GarnonoDb;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import gson.Gson;
import gson.JsonIOException;

import room.InsertionAdapter;

import sqlite.SqlStatement;

/**
 * Writes one GarnonoTable as a row; columns 1 to 7 follow the order in createQuery.
 */
public final class GarnonoTableInsertionAdapter extends InsertionAdapter {
    public final GarnonoTableDaoImpl dao;

    public GarnonoTableInsertionAdapter(GarnonoTableDaoImpl owner, GarnonoDb database) {
        super(database);
        dao = owner;
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        GarnonoTable table = (GarnonoTable) entity;
        // An id of 0 becomes NULL through nullif in the query, so SQLite assigns a new id.
        statement.bindLong(1, table.getId());
        if (table.getConnectionName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(table.getConnectionName(), 2);
        }
        if (table.getConnectionType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(table.getConnectionType(), 3);
        }
        if (table.getTotalSize() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(table.getTotalSize(), 4);
        }
        statement.bindLong(5, table.getTotalFiles());
        if (table.getDateTime() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(table.getDateTime(), 6);
        }
        GarnonoDataListConverter converters = dao.converters;
        ArrayList<GarnonoDataList> garnonoDataList = table.getGarnonoDataList();
        converters.getClass();
        String json;
        // A null list is stored as SQL NULL, not as the text "null", so reading it back gives null
        // again.
        if (garnonoDataList == null) {
            json = null;
        } else {
            Gson gson = new Gson();
            Type type = new GarnonoDataListTypeToken().type;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(garnonoDataList, type, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // StringWriter does not do I/O, but the checked exception is still wrapped as
                // unchecked.
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        if (json == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(json, 7);
        }
    }

    @Override
    public final String createQuery() {
        // OR IGNORE: a row whose id already exists is skipped silently and the existing row is
        // kept.
        return "INSERT OR IGNORE INTO `GarnonoTable` (`id`,`connectionName`,`connectionType`,`totalSize`,`totalFiles`,`dateTime`,`garnonoDataList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

}
