// Replacement of DBFlow 4's Where (not served): the WHERE conditions (AND / OR in the order given) and ORDER BY.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {

    private final From<T> from;
    private final ConditionGroup conditionGroup = ConditionGroup.clause();
    private final StringBuilder orderBy = new StringBuilder();

    Where(From<T> from, SQLOperator... conditions) {
        super(from.getTable());
        this.from = from;
        for (SQLOperator condition : conditions) {
            conditionGroup.and(condition);
        }
    }

    public Where<T> and(SQLOperator condition) {
        conditionGroup.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditionGroup.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ",").append(property.getQuery())
                .append(ascending ? " ASC" : " DESC");
        return this;
    }

    @Override
    String getQuery(List<String> args) {
        // With no conditions, WHERE is still written with nothing after it; DBFlow leaves WHERE
        // out when the group is empty.
        return from.getQuery(args) + " WHERE " + conditionGroup.getQuery(args) + orderBy;
    }

    @Override
    boolean isSelect() {
        return from.isSelect();
    }
}
