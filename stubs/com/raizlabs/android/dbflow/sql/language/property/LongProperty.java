// Replacement of DBFlow 4's LongProperty (not served): a long column.
package com.raizlabs.android.dbflow.sql.language.property;

public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
