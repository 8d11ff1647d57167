// Replacement of DBFlow 4's Transaction (not served): queues work on one background thread, run inside an SQLite transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Transaction {

    // One queue, as in DBFlow: transactions run one after another in the order they were executed.
    private static final Executor QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;

    private Transaction(ITransaction transaction, DatabaseDefinition databaseDefinition) {
        this.transaction = transaction;
        this.databaseDefinition = databaseDefinition;
    }

    public void execute() {
        QUEUE.execute(() -> databaseDefinition.executeTransaction(transaction));
    }

    public static final class Builder {

        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Transaction build() {
            return new Transaction(transaction, databaseDefinition);
        }
    }
}
