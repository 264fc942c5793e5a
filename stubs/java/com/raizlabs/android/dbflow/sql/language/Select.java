// Stand-in for DBFlow (com.raizlabs.android.dbflow): Select is the select list of a query (all columns
// when none is given).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        StringBuilder query = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            query.append('*');
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) {
                    query.append(", ");
                }
                query.append(properties[i].getQuery());
            }
        }
        return query.toString();
    }
}
