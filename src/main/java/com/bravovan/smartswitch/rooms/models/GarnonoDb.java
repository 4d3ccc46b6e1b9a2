/*
 * Declares the Room database that exposes GarnonoTableDao. It keeps one shared instance in a
 * static field, built on the first getInstance call over the file HistoryRecord.db with
 * main-thread queries allowed.
 */
package com.bravovan.smartswitch.rooms.models;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.garnono.dao.GarnonoTableDao;

public abstract class GarnonoDb extends RoomDatabase {

    public static GarnonoDb instance;

    public abstract GarnonoTableDao getDao();

    public static GarnonoDb getInstance(Context context) {
        if (instance == null) {
            Builder<GarnonoDb> build = Room.databaseBuilder(context, GarnonoDb.class, "HistoryRecord.db");
            build.allowMainThreadQueries();
            instance = build.build();
        }
        return instance;
    }
}
