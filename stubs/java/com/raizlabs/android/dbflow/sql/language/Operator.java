// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): a column compared with a value. Written
// from the app's callers (Property.is/eq in pktest/ai/db).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * "`column`=?" with the value as a parameter. A null value becomes "`column` IS NULL", so a
 * comparison with null finds the rows that hold NULL.
 */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName);
        if (value == null) {
            query.append(" IS NULL");
        } else {
            query.append("=?");
            args.add(toArgument(value));
        }
    }

    static String toArgument(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }
}
