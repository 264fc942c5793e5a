// Stand-in for DBFlow (com.raizlabs.android.dbflow): FlowConfig carries the application context and the
// database configs handed to FlowManager.init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlowConfig {
    final Context context;
    final Map<Class<?>, DatabaseConfig> databaseConfigs;

    private FlowConfig(Builder builder) {
        context = builder.context;
        databaseConfigs = builder.databaseConfigs;
    }

    public static final class Builder {
        private final Context context;
        private final Map<Class<?>, DatabaseConfig> databaseConfigs = new LinkedHashMap<>();

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        public Builder addDatabaseConfig(DatabaseConfig config) {
            databaseConfigs.put(config.databaseClass, config);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
