/*
 * A serializable holder for one free audio resource: its id, type, name, content, enclosure, image
 * and audio URLs, free_time, file size, like count and add_time. The class contains only plain
 * getters and setters, with no checks or conversions. Every int field reads 0 until set, and every
 * String field reads null until set.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class NewFreeAudioBean implements Serializable {

    private String resource_content;
    /**
     * free_time is an int whose meaning this class does not define, and nothing here compares it
     * with any other field.
     */
    private int free_time;
    private int like_count;
    /**
     * add_time is the only long field. The counts, ids and file_size are ints.
     */
    private long add_time;
    private int resource_id;
    private String resource_type;
    /**
     * file_size is an int, so a value above Integer.MAX_VALUE cannot be stored here.
     */
    private int file_size;
    private String image_url;
    private String audio_file_url;
    /**
     * resource_enclosure is a string separate from audio_file_url and image_url. The class keeps
     * all three without linking them.
     */
    private String resource_enclosure;
    private String resource_name;

    public int getFree_time() {
        return free_time;
    }

    public void setFree_time(int free_time) {
        this.free_time = free_time;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }
}
