// Replacement of DBFlow 4's From (not served): SELECT ... FROM / DELETE FROM a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class From<T> extends BaseModelQueriable<T> {

    private final String queryBase;

    From(String queryBase, Class<T> table) {
        super(table);
        this.queryBase = queryBase;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    String getQuery(List<String> args) {
        return queryBase + " FROM " + FlowManager.getModelAdapter(getTable()).getTableName();
    }

    @Override
    boolean isSelect() {
        return queryBase.startsWith("SELECT");
    }
}
