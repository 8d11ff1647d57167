package com.dranolor.travel.data.entry;

/**
 * A category of the audios (reply of getAllCategorys).
 */
public class AudioTagEntity {

    /**
     * Nothing in this class sets id or name; they stay 0 and null until filled from outside.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
