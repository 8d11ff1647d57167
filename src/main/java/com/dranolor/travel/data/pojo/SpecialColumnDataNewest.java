/*
 * Holds one entry of a special column listing as plain mutable state: fourteen private fields,
 * each with a getter and setter, plus a toString for logging. It implements Serializable, so
 * instances can go through Java object serialization, which writes every non-transient field,
 * including the two that toString leaves out. The numeric fields are primitive ints, so any value
 * never set reads as 0 rather than null, while the String fields read as null.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class SpecialColumnDataNewest implements Serializable{

    private int id;
    private String detail_url;
    private String writer;
    private int column_id;
    private String column_name;
    /**
     * These counters are plain ints, and no setter checks them, so negative values are stored as
     * given.
     */
    private int like_count;
    private String item_image_url;
    private int audio_resource_id;
    private String item_image_url_two;
    private String item_title;
    private String item_title_vice;
    private String book_name;
    private int read_count;
    /**
     * Stored as an int, not a boolean; this class gives no meaning to particular values, and an
     * unset value reads as 0.
     */
    private int is_probation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getItem_image_url() {
        return item_image_url;
    }

    public void setItem_image_url(String item_image_url) {
        this.item_image_url = item_image_url;
    }

    public int getAudio_resource_id() {
        return audio_resource_id;
    }

    public void setAudio_resource_id(int audio_resource_id) {
        this.audio_resource_id = audio_resource_id;
    }

    public String getItem_image_url_two() {
        return item_image_url_two;
    }

    public void setItem_image_url_two(String item_image_url_two) {
        this.item_image_url_two = item_image_url_two;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation and puts String values in single quotes;
        // item_title_vice and is_probation are not included, so two objects that differ only in
        // those fields print the same.
        return "SpecialColumnDataNewest{" +
                "id=" + id +
                ", detail_url='" + detail_url + '\'' +
                ", writer='" + writer + '\'' +
                ", column_id=" + column_id +
                ", column_name='" + column_name + '\'' +
                ", like_count=" + like_count +
                ", item_image_url='" + item_image_url + '\'' +
                ", audio_resource_id=" + audio_resource_id +
                ", item_image_url_two='" + item_image_url_two + '\'' +
                ", item_title='" + item_title + '\'' +
                ", book_name='" + book_name + '\'' +
                ", read_count=" + read_count +
                '}';
    }

    /**
     * This pair and the is_probation pair come after toString and are absent from its output, so
     * changing these fields never changes the printed form.
     */
    public String getItem_title_vice() {
        return item_title_vice;
    }

    public void setItem_title_vice(String item_title_vice) {
        this.item_title_vice = item_title_vice;
    }

    public int getIs_probation() {
        return is_probation;
    }

    public void setIs_probation(int is_probation) {
        this.is_probation = is_probation;
    }
}
