// Replacement of DBFlow 4's BaseProperty (not served): a table's column, giving its name and its conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class BaseProperty implements IProperty {

    private final String columnName;

    public BaseProperty(Class<?> table, String columnName) {
        // The table is dropped; DBFlow's property keeps it.
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    public String getCursorKey() {
        return columnName;
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    public Operator eq(Object value) {
        return new Operator(columnName, "=", value);
    }
}
