// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): the name-quoting helper. Written from the
// app's callers (the getProperty overrides in pktest/ai/db).
package com.raizlabs.android.dbflow.sql;

/**
 * SQL name helpers.
 */
public class QueryBuilder {

    /**
     * Puts a table or column name in backticks unless it already is, so "QType" and "`QType`"
     * both give "`QType`". "*" and null are returned as they are.
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*")) {
            return name;
        }
        if (name.length() >= 2 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name.replace("`", "``") + "`";
    }
}
