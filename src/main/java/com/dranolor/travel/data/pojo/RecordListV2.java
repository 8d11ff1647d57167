/*
 * Wraps a private JiFenRecord list whose getter never returns null.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;

public class RecordListV2 {

    private ArrayList<JiFenRecord> jjcoinRecords;

    public ArrayList<JiFenRecord> getJjcoinRecords() {
        // When the field is null, a fresh empty list is returned but not stored, so items added to
        // it are lost unless setJjcoinRecords is called.
        return jjcoinRecords==null?new ArrayList<JiFenRecord>():jjcoinRecords;
    }

    public void setJjcoinRecords(ArrayList<JiFenRecord> jjcoinRecords) {
        this.jjcoinRecords = jjcoinRecords;
    }

}
