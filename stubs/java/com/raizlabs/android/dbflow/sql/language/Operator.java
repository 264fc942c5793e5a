// Stand-in for DBFlow (com.raizlabs.android.dbflow): Operator is one comparison of a column with a value,
// the value written into the SQL as a literal (numbers as they are, text quoted).
package com.raizlabs.android.dbflow.sql.language;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query) {
        query.append(column).append(' ');
        if (value == null) {
            query.append("=".equals(operation) ? "IS NULL" : operation + " NULL");
            return;
        }
        query.append(operation).append(' ');
        if (value instanceof Number) {
            query.append(value);
        } else if (value instanceof Boolean) {
            query.append((Boolean) value ? 1 : 0);
        } else {
            query.append('\'').append(String.valueOf(value).replace("'", "''")).append('\'');
        }
    }
}
