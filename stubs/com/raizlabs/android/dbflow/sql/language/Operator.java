// Replacement of DBFlow 4's Operator (not served): one comparison of a column with a value bound as ?.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final Object value;

    public Operator(String columnName, String operation, Object value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName).append(operation);
        if (value == null) {
            // As in DBFlow, a null value is written as NULL (and so matches no row).
            query.append("NULL");
        } else {
            // DBFlow inlines the escaped value; this stub binds it instead.
            query.append("?");
            // Booleans are stored as 1 or 0.
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
    }
}
