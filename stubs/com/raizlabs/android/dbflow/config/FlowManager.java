// Replacement of DBFlow 4's FlowManager (not served): loads the app's GeneratedDatabaseHolder and finds databases and adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {

    private static Context context;
    private static DatabaseHolder databaseHolder;

    /**
     * Databases open on first use, in this context's database folder.
     */
    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        databaseHolder = new GeneratedDatabaseHolder();
    }

    /**
     * Before init this returns null, where DBFlow's FlowManager throws IllegalStateException.
     */
    public static Context getContext() {
        return context;
    }

    private static DatabaseHolder getDatabaseHolder() {
        if (databaseHolder == null) {
            throw new IllegalStateException("FlowManager.init(context) was not called");
        }
        return databaseHolder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabase(databaseClass);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Database: " + databaseClass.getName() + " is not registered");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Model object: " + table.getName() + " is not registered with a Database");
        }
        return databaseDefinition;
    }

    /**
     * A registered table with no adapter gives null here; DBFlow throws InvalidDBConfiguration
     * instead.
     */
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
