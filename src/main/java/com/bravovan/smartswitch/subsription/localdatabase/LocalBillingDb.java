package com.bravovan.smartswitch.subsription.localdatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.subscription.cache.ProductDetailsDao;

/**
 * Room database that caches the store's product rows (AugmentedProductDetails) and their
 * canPurchase flag (version 1, one table). No annotation processor runs here, so its schema code
 * is hand-written in LocalBillingDb_Impl, which Room's builder finds by name.
 */
public abstract class LocalBillingDb extends RoomDatabase {

    /**
     * Holder object so callers write LocalBillingDb.Companion.getInstance(context).
     */
    public static final Companion Companion = new Companion();

    /** The open database, made on first use. */
    public static volatile LocalBillingDb INSTANCE;

    public abstract ProductDetailsDao productDetailsDao();

    public static final class Companion {

        /** One database per process; the second read inside the lock keeps it single. */
        public LocalBillingDb getInstance(Context context) {
            LocalBillingDb db = INSTANCE;
            if (db == null) {
                synchronized (this) {
                    db = INSTANCE;
                    if (db == null) {
                        // The application context keeps this process-wide instance from holding an
                        // Activity. A version change with no migration drops and recreates the
                        // table, so cached rows are lost.
                        db = Room.databaseBuilder(context.getApplicationContext(), LocalBillingDb.class, "purchase_db")
                                .fallbackToDestructiveMigration()
                                .build();
                        // Assigned only after build() returns; being volatile, INSTANCE shows the
                        // finished object to the unlocked first read.
                        INSTANCE = db;
                    }
                }
            }
            return db;
        }
    }
}
