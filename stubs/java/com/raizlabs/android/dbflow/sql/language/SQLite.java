// Stand-in for DBFlow (com.raizlabs.android.dbflow): SQLite is the entry point of the query builder.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {
    private SQLite() {
    }

    /** SELECT * (all columns). */
    public static Select select() {
        return new Select();
    }

    /** SELECT COUNT(column); with no column, COUNT(*). */
    public static Select selectCountOf(IProperty... properties) {
        if (properties.length == 0) {
            return new Select(Method.count());
        }
        // Only the first property is counted, unlike DBFlow, which puts all of them in COUNT(...).
        return new Select(new CountOf(properties[0]));
    }

    private static final class CountOf implements IProperty {
        private final IProperty property;

        CountOf(IProperty property) {
            this.property = property;
        }

        @Override
        public String getQuery() {
            return "COUNT(" + property.getQuery() + ")";
        }
    }
}
