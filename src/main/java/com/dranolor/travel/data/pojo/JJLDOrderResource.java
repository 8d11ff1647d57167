/*
 * Holds one ordered resource as a Serializable bean whose string getters turn null into an empty
 * string, while numeric fields fall back to Java's zero defaults. Setters store values as given,
 * so the fields themselves can still hold null; only reads through the getters are null-free.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class JJLDOrderResource implements Serializable {
    private String resource_type;
    private String resource_name;
    private String image_url;
    private String category_id;
    /**
     * price is a double here, unlike the int and Float prices of the other beans.
     */
    private double price;
    private String resource_content;
    private String resource_enclosure;
    private int worthy_count;
    /**
     * add_time is a long and file_size is an int, matching EveryBook's types rather than
     * FreeAudio's strings.
     */
    private long add_time;
    private int sold_count;
    private int like_count;
    private int unlike_count;
    private int file_size;
    private int resource_id;
    /**
     * order_id is an int here, while EveryBook keeps order_id as a String.
     */
    private int order_id;
    private int like_id;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_type() {
        // A null field yields an empty string on every read without changing the field, so callers
        // can call length or equals on the result directly.
        return resource_type == null ? "" : resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_name() {
        return resource_name == null ? "" : resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getImage_url() {
        return image_url == null ? "" : image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCategory_id() {
        return category_id == null ? "" : category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * Primitive getters need no null handling; an unset price reads as 0.0.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getResource_content() {
        return resource_content == null ? "" : resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    public String getResource_enclosure() {
        return resource_enclosure == null ? "" : resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public int getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(int worthy_count) {
        this.worthy_count = worthy_count;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getUnlike_count() {
        return unlike_count;
    }

    public void setUnlike_count(int unlike_count) {
        this.unlike_count = unlike_count;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }
}
