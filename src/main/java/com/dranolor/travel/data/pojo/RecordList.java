/*
 * Wraps one public, mutable list of JiFenRecord entries, which stays null until it is assigned.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 金币列表
 */
public class RecordList implements Serializable {

    public ArrayList<JiFenRecord> retJjcoinRecords;
}
