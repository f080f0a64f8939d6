// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): the entry point that holds the context,
// the databases and the model adapters. Written from the app's callers (PkApplication.kt, and the
// adapters and DAOs of pktest/ai/db).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * A model's adapter is found by convention: the class named like the model plus "_Table" in the
 * model's package, built with the model's DatabaseDefinition. The database comes from the model's
 * {@link Table} annotation: its class's NAME and VERSION constants. The first time an adapter is
 * built, its table is created from getCreationQuery().
 */
public class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    /**
     * Keeps the application context. Called again with another application (a new process, or a
     * new test), it closes the databases opened for the old one, so they are opened afresh.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (FlowManager.context != null && FlowManager.context != app) {
            for (DatabaseDefinition definition : databases.values()) {
                definition.close();
            }
            databases.clear();
            adapters.clear();
        }
        FlowManager.context = app;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return context;
    }

    /** The database whose NAME and VERSION constants are held by {@code databaseClass}. */
    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = databases.get(databaseClass);
        if (definition == null) {
            String name;
            int version;
            try {
                Field nameField = databaseClass.getField("NAME");
                Field versionField = databaseClass.getField("VERSION");
                name = (String) nameField.get(null);
                version = versionField.getInt(null);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException(databaseClass.getName()
                        + " must hold public static NAME (String) and VERSION (int)", e);
            }
            definition = new DatabaseDefinition(getContext(), name, version);
            databases.put(databaseClass, definition);
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter != null) {
            return adapter;
        }
        Table table = modelClass.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(modelClass.getName()
                    + " is not a model: it lacks @Table(database = ...)");
        }
        DatabaseDefinition definition = getDatabase(table.database());
        String adapterName = modelClass.getName() + "_Table";
        try {
            Class<?> adapterClass = Class.forName(adapterName, true, modelClass.getClassLoader());
            Constructor<?> constructor = adapterClass.getConstructor(DatabaseDefinition.class);
            adapter = (ModelAdapter<T>) constructor.newInstance(definition);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("No model adapter " + adapterName
                    + " (a ModelAdapter with a DatabaseDefinition constructor)", e);
        }
        definition.createTable(adapter);
        adapters.put(modelClass, adapter);
        return adapter;
    }
}
