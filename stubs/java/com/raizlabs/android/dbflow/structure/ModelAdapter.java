// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): the per-table adapter that the app's
// hand-written *_Table classes extend. Written from the app's callers: the abstract methods are
// the ones pktest/ai/db/DBSubUserAnswerEntity_Table.java overrides.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * A subclass says how a model maps to its table (queries, binding, loading); this class runs
 * save, insert, update, delete and exists with those parts, always binding values as parameters.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    /** Binds the values of getCompiledStatementQuery, from index 1 + start. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    /** Binds the values of getUpdateStatementQuery. */
    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    /** Binds the values of getDeleteStatementQuery. */
    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper databaseWrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /** The INSERT statement, with a "?" for each value. */
    public abstract String getCompiledStatementQuery();

    /** CREATE TABLE IF NOT EXISTS ..., run the first time the adapter is needed. */
    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    /** The table name in backticks. */
    public abstract String getTableName();

    public abstract String getUpdateStatementQuery();

    /**
     * Called after an insert with the new row id. A table whose key is an auto-increment column
     * overrides it to put the id into the model; the default does nothing.
     */
    public void updateAutoIncrement(T model, Number id) {
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean exists(T model) {
        return exists(model, database());
    }

    /** Updates the model's row when it exists, inserts it otherwise. */
    public boolean save(T model) {
        DatabaseWrapper database = database();
        if (exists(model, database)) {
            return update(model);
        }
        return insert(model) > -1;
    }

    /** Inserts the model; returns the new row id, or -1. */
    public long insert(T model) {
        DatabaseStatement statement = database().compileStatement(getCompiledStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    /** Updates the model's row; false when no row was changed. */
    public boolean update(T model) {
        DatabaseStatement statement = database().compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    /** Deletes the model's row; false when no row was deleted. */
    public boolean delete(T model) {
        DatabaseStatement statement = database().compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }
}
