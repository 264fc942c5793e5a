// Stand-in for DBFlow (com.raizlabs.android.dbflow): Method is an SQL function in a select list; only
// COUNT is used.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    private final String query;

    private Method(String query) {
        this.query = query;
    }

    /** COUNT(*). */
    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return query;
    }
}
