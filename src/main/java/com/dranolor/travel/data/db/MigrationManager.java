/*
 * Subclass of DBFlow's BaseMigration whose migrate override runs no statements on the given
 * database.
 */
package com.dranolor.travel.data.db;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class MigrationManager extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
    }
}
