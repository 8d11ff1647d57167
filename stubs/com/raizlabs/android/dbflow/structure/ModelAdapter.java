// Replacement of DBFlow 4's ModelAdapter (not served): the base of the generated *_Adapter classes; stores, updates and deletes one model.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations not given a wrapper fetch the writable database from the DatabaseDefinition each
 * time. Update and delete find the row through getPrimaryConditionClause, whose ? arguments are
 * gathered into a list. save inserts when the row is missing or the update changed nothing. Insert
 * passes the new id to updateAutoIncrement only when it is above -1, while delete passes 0 even if
 * no row matched.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String columnName);

    private DatabaseWrapper getDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    /**
     * Updates the model's row if it exists, inserts it otherwise.
     */
    public boolean save(T model) {
        DatabaseWrapper wrapper = getDatabase();
        boolean exists = exists(model, wrapper);
        if (exists) {
            exists = update(model);
        }
        if (!exists) {
            exists = insert(model, wrapper) > -1;
        }
        return exists;
    }

    public long insert(T model) {
        return insert(model, getDatabase());
    }

    /**
     * Inserts without the id column, then gives the model the id SQLite assigned.
     */
    public long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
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

    /**
     * Writes all columns to the row that has the model's primary key.
     */
    public boolean update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).getQuery(args);
        return getDatabase().updateWithOnConflict(getTableName(), values, where,
                args.toArray(new String[args.size()]), SQLiteDatabase.CONFLICT_ABORT) != 0;
    }

    /**
     * Deletes the row that has the model's primary key; the model's id goes back to 0, as in DBFlow.
     */
    public boolean delete(T model) {
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).getQuery(args);
        boolean deleted = getDatabase().delete(getTableName(), where, args.toArray(new String[args.size()])) != 0;
        updateAutoIncrement(model, 0);
        return deleted;
    }

    public boolean exists(T model) {
        return exists(model, getDatabase());
    }
}
