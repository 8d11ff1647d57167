package com.dranolor.travel.data.entry;

/**
 * A row of the drop-down filter: a name and how many items it holds.
 */
public class PopoBookEntity {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
