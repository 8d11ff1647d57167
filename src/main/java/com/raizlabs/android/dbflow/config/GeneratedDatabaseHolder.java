package com.raizlabs.android.dbflow.config;

/**
 * The app's database holder, which DBFlow generates beside the database definitions and
 * FlowManager.init loads: it hands AppDatabaseFHLD_DataBase_Database this holder, which maps each
 * table and the database class to it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        // The database object registers itself and its tables with this holder, so no reference is
        // kept.
        new AppDatabaseFHLD_DataBase_Database(this);
    }
}
