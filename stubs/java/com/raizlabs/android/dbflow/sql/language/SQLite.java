// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): the start of a query. Written from the
// app's callers (the DAOs and *_Table classes in pktest/ai/db).
package com.raizlabs.android.dbflow.sql.language;

/**
 * {@code select()} reads whole rows as models; {@code selectCountOf()} counts rows.
 */
public class SQLite {

    public static Select select() {
        return new Select(false);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }
}
