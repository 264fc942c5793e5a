// Stand-in for DBFlow (com.raizlabs.android.dbflow): SQLOperator is one condition of a WHERE clause, a
// single comparison (Operator) or a group of them (OperatorGroup).
package com.raizlabs.android.dbflow.sql.language;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query);
}
