/*
 * Plain holder with a getter and setter per field; it checks and derives nothing, and unset
 * numbers read as 0.
 */
package com.dranolor.travel.data.entry;

/**
 * One track of the player's list. Duration is in milliseconds; id is the audio's resource id.
 */
public class Song {

    private int id;
    private String title;
    private String displayName;
    private String album;
    private String path;
    /**
     * An int of milliseconds reaches up to 2^31 ms, about 596 hours, far beyond any track length.
     */
    private int duration;
    private int size;
    /**
     * Like every int field here, this stays 0 when no setter is called.
     */
    private int likeNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
