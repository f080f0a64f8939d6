// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): SELECT ... FROM a model's table. Written
// from the app's callers (QuestionHistoryDao, SubUserAnswerDao, *_Table.exists).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * A query over the whole table; {@link #where} narrows it.
 */
public class From<T> {

    private final boolean count;
    private final Class<T> table;

    From(boolean count, Class<T> table) {
        this.count = count;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(count, table, conditions);
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return where().hasData(databaseWrapper);
    }
}
