/*
 * Holds one audio of a list as plain fields, each private one with a getter and setter that store
 * or return it unchanged. Nothing is derived or checked, so a field never set stays 0 or null and
 * callers must test for null themselves. Implementing Serializable lets it travel in an Intent
 * inside the records that hold it. All its fields are ints, longs or Strings, so it serializes
 * whole.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * One audio of a list (column items, e-book chapters, trip records). resource_enclosure is the
 * duration in whole seconds as text; add_time is in seconds.
 */
public class AudioDetail implements Serializable {

    private int resource_id;
    private String resource_type;
    private String resource_name;
    private String resource_content;
    /**
     * This is text, not a number, so it must be parsed before use: for example "215" gives 3 min
     * 35 s, while null or non-digit text makes Integer.parseInt throw.
     */
    private String resource_enclosure;
    private String item_title;
    private String image_url;
    private String audio_file_url;
    /**
     * An int, so it holds at most 2,147,483,647; the unit is not fixed here.
     */
    private int file_size;
    private int like_count;
    private String worthy_count;
    /**
     * A long of seconds: multiply by 1000 before passing it to APIs that take milliseconds, so 90
     * becomes 90000.
     */
    private long add_time;
    /**
     * Public with no getter or setter, unlike the other fields, so it is read and written
     * directly.
     */
    public int like_id;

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

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    /**
     * A text: HomeProfessionalBookView shows it as the first choice of an image address.
     */
    public String getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(String worthy_count) {
        this.worthy_count = worthy_count;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
