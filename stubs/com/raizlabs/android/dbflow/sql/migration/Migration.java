// Replacement of DBFlow 4's Migration (not served): a step run when the database is upgraded to the version it is listed under.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {

    void migrate(DatabaseWrapper database);
}
