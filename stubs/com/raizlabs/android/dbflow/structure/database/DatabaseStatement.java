// Replacement of DBFlow 4's DatabaseStatement (not served): a compiled Android SQLiteStatement with ? parameters.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * Passes each call straight to the wrapped SQLiteStatement, whose ? indexes start at 1.
 */
public class DatabaseStatement {

    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String s) {
        statement.bindString(index, s);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long aLong) {
        statement.bindLong(index, aLong);
    }

    public void bindDouble(int index, double aDouble) {
        statement.bindDouble(index, aDouble);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
