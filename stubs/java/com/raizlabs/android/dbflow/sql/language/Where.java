// Stand-in for DBFlow (com.raizlabs.android.dbflow): Where holds the conditions of a query (joined with
// AND) and runs it on the model's database: a list of models, one model, or a count.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final Select select;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /**
     * Conditions can only be joined with AND here, whereas DBFlow's Where also offers or, orderBy,
     * groupBy, limit and offset.
     */
    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public List<T> queryList() {
        return query(null);
    }

    /** The first matching row, or null when none matches. */
    public T querySingle() {
        List<T> list = query(1);
        return list.isEmpty() ? null : list.get(0);
    }

    long count() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        SQLiteDatabase db = adapter.getDatabaseDefinition().getWritableDatabase();
        return DatabaseUtils.longForQuery(db, getQuery(adapter, null), null);
    }

    private List<T> query(Integer limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        SQLiteDatabase db = adapter.getDatabaseDefinition().getWritableDatabase();
        List<T> models = new ArrayList<>();
        Cursor cursor = db.rawQuery(getQuery(adapter, limit), null);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private String getQuery(ModelAdapter<T> adapter, Integer limit) {
        StringBuilder query = new StringBuilder(select.getQuery())
                .append(" FROM ").append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query);
        }
        if (limit != null) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }
}
