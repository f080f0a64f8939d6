// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): SELECT, waiting for its table. Written
// from the app's callers (SQLite.select()/selectCountOf() in pktest/ai/db).
package com.raizlabs.android.dbflow.sql.language;

/**
 * Either every column (read as models) or COUNT(*).
 */
public class Select {

    private final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(count, table);
    }
}
