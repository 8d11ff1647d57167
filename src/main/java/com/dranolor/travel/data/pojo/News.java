package com.dranolor.travel.data.pojo;

/**
 * A news item of the audio list.
 */
public class News {

    /**
     * The title is the only part of a news item this class holds.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
