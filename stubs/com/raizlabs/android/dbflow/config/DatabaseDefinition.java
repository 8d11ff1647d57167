// Replacement of DBFlow 4's DatabaseDefinition (not served): one SQLite database, its tables' adapters and migrations.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    protected final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();

    private SQLiteOpenHelper openHelper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /**
     * Opens the database file (name + ".db", as DBFlow names it) on first use: a new one gets every
     * table from its adapter's creation query; an older version gets any missing tables, then the
     * migrations listed under each version above the old one, in order.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new SQLiteOpenHelper(FlowManager.getContext(),
                    isInMemory() ? null : getDatabaseName() + ".db", null, getDatabaseVersion()) {
                // Unlike DBFlow, which on creation also runs migrations up to this version and
                // turns on foreign keys when supported, this only creates the tables.
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    createTables(db);
                    for (int version = oldVersion + 1; version <= newVersion; version++) {
                        List<Migration> migrations = migrationMap.get(version);
                        if (migrations != null) {
                            for (Migration migration : migrations) {
                                migration.migrate(new DatabaseWrapper(db));
                            }
                        }
                    }
                }
            };
        }
        return new DatabaseWrapper(openHelper.getWritableDatabase());
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter modelAdapter : modelAdapters.values()) {
            db.execSQL(modelAdapter.getCreationQuery());
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /**
     * Runs the work inside one SQLite transaction on the calling thread.
     */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
