// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): a typed column. Written from the app's
// callers (the *_Table classes and the DAOs in pktest/ai/db).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A column of type T; {@link #is} and {@link #eq} (the same test) make the condition
 * "column equals value".
 */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String name;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.name = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    public Operator<T> is(T value) {
        return new Operator<>(getQuery(), value);
    }

    public Operator<T> eq(T value) {
        return is(value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
