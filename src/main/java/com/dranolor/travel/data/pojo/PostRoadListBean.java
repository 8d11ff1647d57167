/*
 * Holds one row of a route listing: route-level text, images, label, counts, duration and price,
 * the fields of a linked column text item and resource, and three nested objects. Every getter
 * returns its field as stored, with no null fallback. Unlike in NewHomeBean, a missing nested
 * object or string reaches the caller as null and must be checked. The ids for the column item,
 * its column and its audio resource are flattened into separate int fields next to the nested
 * columnTxtInfo and resource objects.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID. Java serialization also writes columnTxtInfo,
 * resource and audioDetail, so when any of them is non-null its class must be Serializable, or
 * writing throws NotSerializableException.
 */
public class PostRoadListBean implements Serializable {
    private String route_title_vice;
    private String route_introduce;
    private String route_image_url;
    private String route_image_url_two;
    private String label;
    private int state;
    private int book_count;
    private int route_duration;
    /**
     * price and the other numeric fields are ints that default to 0, so a price of 0 and an unset
     * price look the same. No unit or scale is applied here.
     */
    private int price;
    private String route_title;
    private int id;
    /**
     * These three ids sit beside columnTxtInfo, but nothing here copies between them. Setting the
     * nested object does not update them, so the two can disagree.
     */
    private int special_column_txt_item_info_id;
    private int resource_id;
    private int special_column_txt_item_info_column_id;
    private int special_column_txt_item_info_audio_resource_id;
    /**
     * title, book_name, writer and the image_url pair are stored separately from the route_
     * fields, and no getter falls back from one set to the other.
     */
    private String title;
    private String book_name;
    private String writer;
    private String image_url;
    private String image_url_two;
    private int post_road_literature_list_id;
    private int priority;
    /**
     * type is a plain int with no constants or checks in this class, so any value is accepted and
     * its meaning is decided by the code that reads it.
     */
    private int type;
    private ColumnInfoBean columnTxtInfo;
    private ResourceInfoBean resource;
    /**
     * createTime and updateTime are strings stored unparsed, so their format is whatever the
     * setter received.
     */
    private String createTime;
    private String updateTime;
    /**
     * audioDetail, like the other nested objects, is null until set.
     */
    private AudioDetail audioDetail;

    public String getRoute_title_vice() {
        return route_title_vice;
    }

    public void setRoute_title_vice(String route_title_vice) {
        this.route_title_vice = route_title_vice;
    }

    public String getRoute_introduce() {
        return route_introduce;
    }

    public void setRoute_introduce(String route_introduce) {
        this.route_introduce = route_introduce;
    }

    public String getRoute_image_url() {
        return route_image_url;
    }

    public void setRoute_image_url(String route_image_url) {
        this.route_image_url = route_image_url;
    }

    public String getRoute_image_url_two() {
        return route_image_url_two;
    }

    public void setRoute_image_url_two(String route_image_url_two) {
        this.route_image_url_two = route_image_url_two;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBook_count() {
        return book_count;
    }

    public void setBook_count(int book_count) {
        this.book_count = book_count;
    }

    public int getRoute_duration() {
        return route_duration;
    }

    public void setRoute_duration(int route_duration) {
        this.route_duration = route_duration;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRoute_title() {
        return route_title;
    }

    public void setRoute_title(String route_title) {
        this.route_title = route_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpecial_column_txt_item_info_id() {
        return special_column_txt_item_info_id;
    }

    public void setSpecial_column_txt_item_info_id(int special_column_txt_item_info_id) {
        this.special_column_txt_item_info_id = special_column_txt_item_info_id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getSpecial_column_txt_item_info_column_id() {
        return special_column_txt_item_info_column_id;
    }

    public void setSpecial_column_txt_item_info_column_id(int special_column_txt_item_info_column_id) {
        this.special_column_txt_item_info_column_id = special_column_txt_item_info_column_id;
    }

    public int getSpecial_column_txt_item_info_audio_resource_id() {
        return special_column_txt_item_info_audio_resource_id;
    }

    public void setSpecial_column_txt_item_info_audio_resource_id(int special_column_txt_item_info_audio_resource_id) {
        this.special_column_txt_item_info_audio_resource_id = special_column_txt_item_info_audio_resource_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url_two() {
        return image_url_two;
    }

    public void setImage_url_two(String image_url_two) {
        this.image_url_two = image_url_two;
    }

    public int getPost_road_literature_list_id() {
        return post_road_literature_list_id;
    }

    public void setPost_road_literature_list_id(int post_road_literature_list_id) {
        this.post_road_literature_list_id = post_road_literature_list_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ColumnInfoBean getColumnTxtInfo() {
        return columnTxtInfo;
    }

    public void setColumnTxtInfo(ColumnInfoBean columnTxtInfo) {
        this.columnTxtInfo = columnTxtInfo;
    }

    /**
     * Returns the nested resource object itself, so changes a caller makes to it are seen through
     * this bean as well.
     */
    public ResourceInfoBean getResource() {
        return resource;
    }

    public void setResource(ResourceInfoBean resource) {
        this.resource = resource;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public AudioDetail getAudioDetail() {
        return audioDetail;
    }

    public void setAudioDetail(AudioDetail audioDetail) {
        this.audioDetail = audioDetail;
    }
}
