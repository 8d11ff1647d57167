// Replacement of DBFlow 4's IntProperty (not served): an int column.
package com.raizlabs.android.dbflow.sql.language.property;

public class IntProperty extends BaseProperty {

    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
