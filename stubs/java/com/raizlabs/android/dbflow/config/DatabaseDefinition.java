// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): one database over android.database.sqlite.
// Written from the app's callers (the ModelAdapter constructors in pktest/ai/db).
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens the database file on first use. Tables are created by FlowManager as their adapters are
 * first needed (CREATE TABLE IF NOT EXISTS), so a database made by an earlier run is reused.
 */
public class DatabaseDefinition {

    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context, String name, int version) {
        this.helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    synchronized void close() {
        helper.close();
        wrapper = null;
        createdTables.clear();
    }

    synchronized void createTable(ModelAdapter<?> adapter) {
        String query = adapter.getCreationQuery();
        if (createdTables.add(query)) {
            getWritableDatabase().execSQL(query);
        }
    }
}
