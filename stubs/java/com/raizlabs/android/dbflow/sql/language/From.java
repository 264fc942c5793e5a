// Stand-in for DBFlow (com.raizlabs.android.dbflow): From names the model table of a query; it can count
// its rows or take WHERE conditions.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {
    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(select, table);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    /** The first column of the first row as a number, e.g. of SELECT COUNT(...). */
    public long count() {
        return new Where<>(select, table).count();
    }
}
