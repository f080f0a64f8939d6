// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): a query with its WHERE clause, and the
// calls that run it. Written from the app's callers (QuestionHistoryDao, SubUserAnswerDao,
// *_Table.exists).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The conditions are joined by AND; their values go as query parameters.
 */
public class Where<T> {

    /**
     * Builds SELECT * or SELECT COUNT(*) on the model's table, joins the non-empty conditions with
     * AND, passes their values as query parameters, and reads the cursor through the table's
     * ModelAdapter, closing it on every path.
     */
    private final boolean count;
    private final Class<T> table;
    private final List<SQLOperator> conditions;

    Where(boolean count, Class<T> table, SQLOperator[] conditions) {
        this.count = count;
        this.table = table;
        this.conditions = new ArrayList<>(Arrays.asList(conditions));
    }

    /** Every matching row, as models; an empty list when none match. */
    public List<T> queryList() {
        checkNotCount();
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        FlowCursor cursor = run(adapter, adapter.getDatabaseDefinition().getWritableDatabase(), false, "");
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

    /** The first matching row as a model, or null when none match. */
    public T querySingle() {
        checkNotCount();
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        FlowCursor cursor = run(adapter, adapter.getDatabaseDefinition().getWritableDatabase(), false, " LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /** The number of matching rows. */
    public long count(DatabaseWrapper databaseWrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        FlowCursor cursor = run(adapter, databaseWrapper, true, "");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    /** Whether any row matches. */
    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    private void checkNotCount() {
        // Unlike DBFlow, which runs a selectCountOf() query read as models without this check,
        // this stub throws here.
        if (count) {
            throw new IllegalStateException("selectCountOf() counts rows (hasData/count); it reads no models");
        }
    }

    private FlowCursor run(ModelAdapter<T> adapter, DatabaseWrapper database, boolean countRows, String tail) {
        StringBuilder query = new StringBuilder(countRows ? "SELECT COUNT(*) FROM " : "SELECT * FROM ")
                .append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        StringBuilder clause = new StringBuilder();
        for (SQLOperator condition : conditions) {
            StringBuilder part = new StringBuilder();
            condition.appendConditionToQuery(part, args);
            if (part.length() > 0) {
                if (clause.length() > 0) {
                    clause.append(" AND ");
                }
                clause.append(part);
            }
        }
        if (clause.length() > 0) {
            query.append(" WHERE ").append(clause);
        }
        query.append(tail);
        return database.rawQuery(query.toString(), args.toArray(new String[0]));
    }
}
