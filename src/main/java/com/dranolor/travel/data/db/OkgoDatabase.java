/*
 * Constants giving a second database name string and version 1.
 */
package com.dranolor.travel.data.db;

public class OkgoDatabase {

    public static final String OkGoName = "OkGoDataBase";

    public static final int VERSION = 1;
}
