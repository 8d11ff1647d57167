// Replacement of DBFlow 4's Property (not served): the column of an object type (String, Boolean).
package com.raizlabs.android.dbflow.sql.language.property;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
