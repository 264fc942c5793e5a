// Stand-in for DBFlow (com.raizlabs.android.dbflow): DatabaseDefinition is one SQLite database file,
// opened through the platform's SQLiteOpenHelper. Tables are created when a model class is first used.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseDefinition {
    private final String databaseName;
    private final SQLiteOpenHelper helper;

    DatabaseDefinition(Context context, String databaseName) {
        this.databaseName = databaseName;
        // Fixed version 1 and an empty onUpgrade here, while DBFlow takes the version from
        // @Database and runs migrations on upgrade.
        this.helper = new SQLiteOpenHelper(context, databaseName + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created on first use of their model class (FlowManager.getModelAdapter)
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
