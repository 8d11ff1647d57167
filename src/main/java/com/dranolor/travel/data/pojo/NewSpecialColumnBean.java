/*
 * Holds one column's identity, text, author info, prices, subscriber count and update time as
 * plain fields, with getters that return them unchanged. Only the id, name, content, image, author
 * info and subscriber count have setters. The prices, last_title and update time stay as first
 * filled.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * A column as listed (home, subscriptions, column lists); passed to the column screens in their
 * Intents. update_time is in seconds; a price of 0 means free.
 */
public class NewSpecialColumnBean implements Serializable {

    private int id;
    private String name;
    private String content;
    private String image_url;
    private String person_info;
    private String last_title;
    /**
     * Two separate prices are kept, and which one applies is not decided here; price_unit is free
     * text beside them.
     */
    private int price;
    private int android_price;
    private String price_unit;
    /**
     * The only number here with a setter.
     */
    private int subscribe_count;
    /**
     * Seconds: multiply by 1000 for millisecond APIs, so 60 becomes 60000.
     */
    private long update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPerson_info() {
        return person_info;
    }

    public void setPerson_info(String person_info) {
        this.person_info = person_info;
    }

    public String getLast_title() {
        return last_title;
    }

    public int getPrice() {
        return price;
    }

    public int getAndroid_price() {
        return android_price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
