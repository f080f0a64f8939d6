// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): a column of a table. Written from the
// app's callers (ALL_COLUMN_PROPERTIES in pktest/ai/db).
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column: the model class whose table holds it and its quoted name.
 */
public interface IProperty {

    Class<?> getTable();

    /** The column name in backticks, as it is written in SQL. */
    String getQuery();
}
