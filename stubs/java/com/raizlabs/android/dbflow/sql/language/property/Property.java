// Stand-in for DBFlow (com.raizlabs.android.dbflow): Property is one column of a table class, with the
// conditions built on it (eq, like).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    /** The table class is named as the generated table classes do; the column name is what queries use. */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }

    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), "=", value);
    }

    public Operator<T> like(String pattern) {
        return new Operator<>(getQuery(), "LIKE", pattern);
    }
}
