// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): a condition of a WHERE clause. Written
// from the app's callers (SQLite.select().from(..).where(..) in pktest/ai/db).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Writes its SQL into {@code query} with a "?" for each value, and adds the values to {@code args}
 * in the same order.
 */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
