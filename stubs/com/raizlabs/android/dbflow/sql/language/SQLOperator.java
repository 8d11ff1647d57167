// Replacement of DBFlow 4's SQLOperator (not served): a piece of a WHERE clause, written with ? and its values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
