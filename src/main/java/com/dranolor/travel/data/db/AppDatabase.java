/*
 * Constants giving a database name string and version number 1.
 */
package com.dranolor.travel.data.db;

public class AppDatabase {

    public static final String NAME = "FHLD_DataBase";

    public static final int VERSION = 1;
}
