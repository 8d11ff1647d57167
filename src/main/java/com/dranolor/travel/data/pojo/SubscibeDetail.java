/*
 * Holds the details of one subscribable column, together with a list of its latest items as
 * LastItemsBean. Most fields are private with getter and setter pairs, but share_url and order_id
 * are public with no accessors, and expiredata is both public and wrapped by accessors. The price
 * fields are boxed Integers that can hold null, unlike the int id and count fields. getImage_url
 * is the one method with logic: it chooses between two image fields.
 */
package com.dranolor.travel.data.pojo;

import android.text.TextUtils;

import java.util.List;

public class SubscibeDetail {

    private List<LastItemsBean> last_items;
    private String person_info;
    private String suitable_for;
    private String subscribe_info;
    private int id;
    private int subscribe_count;
    private String author;
    private String name;
    private String column_summary;
    private String detail_image_url;
    private String content;
    private String image_url;
    /**
     * Public with no getter or setter, as is order_id below, so code reads and writes both
     * directly.
     */
    public String share_url;
    public String order_id;
    /**
     * Boxed, so null until set; a caller that unboxes getPrice into an int before setPrice has run
     * gets a NullPointerException.
     */
    private Integer price;
    private Integer android_price;
    private String price_unit;
    private int column_id;
    public String expiredata;

    public String getExpiredata() {
        return expiredata;
    }

    public void setExpiredata(String expiredata) {
        this.expiredata = expiredata;
    }

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getSuitable_for() {
        return suitable_for;
    }

    public void setSuitable_for(String suitable_for) {
        this.suitable_for = suitable_for;
    }

    public String getColumn_summary() {
        return column_summary;
    }

    public void setColumn_summary(String column_summary) {
        this.column_summary = column_summary;
    }

    public String getSubscribe_info() {
        return subscribe_info;
    }

    public void setSubscribe_info(String subscribe_info) {
        this.subscribe_info = subscribe_info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }


    public List<LastItemsBean> getLast_items() {
        return last_items;
    }

    public void setLast_items(List<LastItemsBean> last_items) {
        this.last_items = last_items;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPrice() {
        return price;
    }

    /**
     * Takes a primitive int and autoboxes it, so this setter cannot store null, unlike
     * setAndroid_price, which takes an Integer.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public Integer getAndroid_price() {
        return android_price;
    }

    public void setAndroid_price(Integer android_price) {
        this.android_price = android_price;
    }

    public String getImage_url() {
        // Prefers detail_image_url and falls back to image_url when it is null or empty: with
        // detail_image_url "" and image_url "a.png" it returns "a.png"; with detail_image_url
        // "b.png" it returns "b.png" whatever image_url holds.
        return TextUtils.isEmpty(detail_image_url) ? image_url : detail_image_url;
    }

    /**
     * Sets only image_url; getImage_url still returns detail_image_url whenever that is non-empty,
     * so a value set here may not be read back.
     */
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDetail_image_url() {
        return detail_image_url;
    }

    public void setDetail_image_url(String detail_image_url) {
        this.detail_image_url = detail_image_url;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getPerson_info() {
        return person_info;
    }

    public void setPerson_info(String person_info) {
        this.person_info = person_info;
    }

    /**
     * Static nested class for one entry of last_items; add_time is a long and is returned as
     * stored, with no unit conversion.
     */
    public static class LastItemsBean {
        private String item_introduce;
        private String item_title;
        private long add_time;

        public String getItem_introduce() {
            return item_introduce;
        }

        public void setItem_introduce(String item_introduce) {
            this.item_introduce = item_introduce;
        }

        public String getItem_title() {
            return item_title;
        }

        public void setItem_title(String item_title) {
            this.item_title = item_title;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }
    }
}
