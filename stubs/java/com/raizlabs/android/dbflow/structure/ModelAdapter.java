// Stand-in for DBFlow (com.raizlabs.android.dbflow): ModelAdapter is the base of a model's table class
// (<Model>_Table): its table name, CREATE statement and how a cursor row fills a model.
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    /** Quoted table name, e.g. `Region`. */
    public abstract String getTableName();

    public abstract String getCreationQuery();

    public abstract T newInstance();

    public abstract void loadFromCursor(Cursor cursor, T model);
}
