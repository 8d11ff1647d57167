/*
 * Holds one free audio entry in private fields with plain getters and setters that neither
 * validate nor default anything. Most fields mirror EveryBook's, but several differ in type:
 * file_size, add_time and resource_type are all strings here.
 */
package com.dranolor.travel.data.pojo;

/***
 * 免费音频列表
 */
public class FreeAudio {
    private String audio_file_url;
    /**
     * file_size is a string here, so any size comparison or sum needs parsing.
     */
    private String file_size;
    private String resource_enclosure;
    private String category_id;
    private String resource_content;
    private String image_url;
    /**
     * price is an int, the same as in EbookDetail but unlike EveryBook's Float.
     */
    private int price;
    private String resource_type;
    private int worthy_count;
    private int resource_id;
    /**
     * free_time is a long while add_time is a String, so the two cannot be compared directly.
     */
    private long free_time;
    private String resource_name;
    private String add_time;
    private int sold_count;
    /**
     * Follows the JavaBean boolean naming convention: the flag is read with isCheck() and written
     * with setCheck(boolean).
     */
    private boolean isCheck;
    /**
     * collected is an int rather than a boolean, and this class does not fix which values mean
     * collected.
     */
    private int collected;

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public int getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(int worthy_count) {
        this.worthy_count = worthy_count;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public long getFree_time() {
        return free_time;
    }

    public void setFree_time(long free_time) {
        this.free_time = free_time;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // The parameter is named check, so the bare isCheck here refers to the field without
        // needing this.
        isCheck = check;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }
}
