// Stand-in for DBFlow (com.raizlabs.android.dbflow): DatabaseConfig ties a database class to the name of
// its SQLite file (the name plus ".db").
package com.raizlabs.android.dbflow.config;

public final class DatabaseConfig {
    final Class<?> databaseClass;
    final String databaseName;

    private DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        databaseName = builder.databaseName;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public static final class Builder {
        private final Class<?> databaseClass;
        private String databaseName;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder databaseName(String name) {
            databaseName = name;
            return this;
        }

        public DatabaseConfig build() {
            // With no name set, this stub uses the class's simple name, where DBFlow uses the name
            // from the @Database annotation.
            if (databaseName == null || databaseName.isEmpty()) {
                databaseName = databaseClass.getSimpleName();
            }
            return new DatabaseConfig(this);
        }
    }
}
