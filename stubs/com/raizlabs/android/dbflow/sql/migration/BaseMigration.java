// Replacement of DBFlow 4's BaseMigration (not served): the base class of the app's migrations.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration implements Migration {

    @Override
    public abstract void migrate(DatabaseWrapper database);
}
