// Replacement of DBFlow 4's QueryTransaction (not served): runs a query (or a delete) and posts the list to the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * Without a callback it only executes the query; otherwise it queries the list here and posts it
 * to the main thread.
 */
public class QueryTransaction<T> implements ITransaction {

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> tResult);
    }

    private final BaseModelQueriable<T> queriable;
    private final QueryResultListCallback<T> queryResultListCallback;

    public QueryTransaction(BaseModelQueriable<T> queriable, QueryResultListCallback<T> queryResultListCallback) {
        this.queriable = queriable;
        this.queryResultListCallback = queryResultListCallback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        if (queryResultListCallback == null) {
            queriable.execute();
            return;
        }
        final List<T> result = queriable.queryList();
        new Handler(Looper.getMainLooper()).post(() -> queryResultListCallback.onListQueryResult(this, result));
    }
}
