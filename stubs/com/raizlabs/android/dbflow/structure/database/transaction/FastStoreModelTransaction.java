// Replacement of DBFlow 4's FastStoreModelTransaction (not served): inserts a list of models through their adapter.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Inserts the models from Builder.addAll in order through the adapter; build passes the builder's
 * own list, so later addAll calls still reach it.
 */
public class FastStoreModelTransaction<T> implements ITransaction {

    private final ModelAdapter<T> modelAdapter;
    private final List<T> models;

    private FastStoreModelTransaction(ModelAdapter<T> modelAdapter, List<T> models) {
        this.modelAdapter = modelAdapter;
        this.models = models;
    }

    public static <T> Builder<T> insertBuilder(ModelAdapter<T> modelAdapter) {
        return new Builder<>(modelAdapter);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (T model : models) {
            modelAdapter.insert(model, databaseWrapper);
        }
    }

    public static final class Builder<T> {

        private final ModelAdapter<T> modelAdapter;
        private final List<T> models = new ArrayList<>();

        Builder(ModelAdapter<T> modelAdapter) {
            this.modelAdapter = modelAdapter;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(modelAdapter, models);
        }
    }
}
