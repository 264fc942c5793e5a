// Stand-in for DBFlow (com.raizlabs.android.dbflow): FlowManager holds the config given at init, opens
// each database by name and finds a model's table class (<Model>_Table, a ModelAdapter) by reflection,
// creating its table on first use. No annotation processor runs, so nothing is generated at build time.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    private static FlowConfig config;
    private static final Map<String, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    /** Starts over with the given config: databases opened for an earlier one are let go. */
    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        databases.clear();
        adapters.clear();
    }

    /** The database of the given name: a configured name, or a database class's simple name. */
    public static synchronized DatabaseDefinition getDatabase(String databaseName) {
        checkInit();
        DatabaseDefinition database = databases.get(databaseName);
        if (database == null) {
            boolean known = false;
            for (DatabaseConfig databaseConfig : config.databaseConfigs.values()) {
                known |= databaseConfig.databaseName.equals(databaseName);
            }
            if (!known) {
                // Only names given in a DatabaseConfig pass here; DBFlow finds any generated
                // database by its name without a config and throws its own InvalidDBConfiguration
                // when none matches.
                throw new IllegalStateException("Database " + databaseName + " is not configured in FlowConfig");
            }
            database = new DatabaseDefinition(config.context, databaseName);
            databases.put(databaseName, database);
        }
        return database;
    }

    private static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        checkInit();
        DatabaseConfig databaseConfig = config.databaseConfigs.get(databaseClass);
        String name = databaseConfig != null ? databaseConfig.databaseName : databaseClass.getSimpleName();
        DatabaseDefinition database = databases.get(name);
        if (database == null) {
            database = new DatabaseDefinition(config.context, name);
            databases.put(name, database);
        }
        return database;
    }

    /** The table class of a model, with its table created in the model's database if it was missing. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            Table table = modelClass.getAnnotation(Table.class);
            if (table == null) {
                throw new IllegalArgumentException(modelClass.getName() + " is not a @Table model");
            }
            DatabaseDefinition database = getDatabase(table.database());
            try {
                adapter = (ModelAdapter<T>) Class.forName(modelClass.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(database);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No table class for " + modelClass.getName(), e);
            }
            // Tables are created here, one at a time on a model's first use, while DBFlow creates
            // them all when the database is first created.
            database.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }

    private static void checkInit() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
    }
}
