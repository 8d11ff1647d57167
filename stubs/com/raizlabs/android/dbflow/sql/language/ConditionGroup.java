// Replacement of DBFlow 4's ConditionGroup (not served): conditions joined by AND / OR in the order given.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup implements SQLOperator {

    private final List<String> separators = new ArrayList<>();
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public ConditionGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    private ConditionGroup add(String separator, SQLOperator condition) {
        separators.add(separator);
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(separators.get(i));
            }
            SQLOperator condition = conditions.get(i);
            if (condition instanceof ConditionGroup) {
                query.append("(");
                condition.appendConditionToQuery(query, args);
                query.append(")");
            } else {
                condition.appendConditionToQuery(query, args);
            }
        }
    }

    /**
     * The WHERE text of this group (with ? for each value) and its values, for the SQLiteDatabase calls.
     */
    public String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder();
        appendConditionToQuery(query, args);
        return query.toString();
    }
}
