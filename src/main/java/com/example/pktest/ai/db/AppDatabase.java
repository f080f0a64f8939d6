/*
 * Holds the database name and schema version as fixed constants.
 */
package com.example.pktest.ai.db;

public class AppDatabase {
    public static final String NAME = "FKMJSolution";
    public static final int VERSION = 1;
}
