/*
 * Holds one resource's properties as private fields with plain accessors, plus a list of nested
 * AudioInfosBean records; the fields are declared between the accessors rather than grouped at the
 * top. Accessors copy values straight through, except getResource_enclosure, which turns a null
 * into "0" and stores it. The nested class uses Gson's @SerializedName to bind JSON keys such as
 * resource_id onto fields ending in X, and it keeps most values as String or Object. So when both
 * levels are filled by Gson, the same key can come out as an int on the outer class and as a
 * string inside AudioInfosBean.
 */
package com.dranolor.travel.data.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResourceInfoBean implements Serializable{

   /**
    * Creation and update times are raw strings that nothing here parses or orders.
    */
   private String createTime;
    /**
     * The classify value is a free-form string, and no set of allowed values is checked.
     */
    private String classify;
    private String updateTime;
    private String detail_url;
    /**
     * This field is an int, while the nested sold_countX holds the same key as a String.
     */
    private int sold_count;
/**
 * The list stays null until it is set, and getAudioInfos returns the field as is with no
 * empty-list fallback, so callers must null-check it.
 */
private List<AudioInfosBean> audioInfos;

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

    /**
     * The value is typed Object, so it holds whatever was assigned: a number, a string or null.
     * Callers must check its runtime type before casting.
     */
    public Object getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Object category_id) {
        this.category_id = category_id;
    }



    /**
     * Unlike the other getters, this one writes. A null field is replaced with "0" and kept, so
     * from the first call on the field stays "0" until a setter changes it. For example, a bean
     * whose enclosure was never set returns "0" here, and later reads and serialization also see
     * "0" rather than null.
     */
    public String getResource_enclosure() {

        if(resource_enclosure==null){
            resource_enclosure="0";
        }
        return resource_enclosure;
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

    /**
     * This add_time is an int, but add_timeX in AudioInfosBean is a String, so the two cannot be
     * swapped without parsing.
     */
    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    private int add_time;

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

    private int like_count;
    private int unlike_count;

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    private int file_size;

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

    private int order_id;
    private int like_id;
    private String audio_file_url;

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }


    private String item_title;

    /**
     * This value is Object-typed like category_id, and its runtime type depends on what was
     * stored.
     */
    public Object getFree_time() {
        return free_time;
    }

    public void setFree_time(Object free_time) {
        this.free_time = free_time;
    }

    private Object free_time;

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }


    private String resource_name;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    private String image_url;


    /**
     * Returns the float field as stored; no rounding or currency handling happens here.
     */
    public float getPrice() {

        return price;
    }

    /**
     * The int argument widens to float on assignment, so a price of 1999 is stored as 1999.0f.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    private float price;

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    private String resource_content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public String getTradition_classics_title() {
        return tradition_classics_title;
    }

    public void setTradition_classics_title(String tradition_classics_title) {
        this.tradition_classics_title = tradition_classics_title;
    }

    public String getTradition_classics_title_vice() {
        return tradition_classics_title_vice;
    }

    public void setTradition_classics_title_vice(String tradition_classics_title_vice) {
        this.tradition_classics_title_vice = tradition_classics_title_vice;
    }

    public String getTradition_classics_introduce() {
        return tradition_classics_introduce;
    }

    public void setTradition_classics_introduce(String tradition_classics_introduce) {
        this.tradition_classics_introduce = tradition_classics_introduce;
    }

    public String getTradition_classics_image_url() {
        return tradition_classics_image_url;
    }

    public void setTradition_classics_image_url(String tradition_classics_image_url) {
        this.tradition_classics_image_url = tradition_classics_image_url;
    }

    public String getTradition_classics_image_url_two() {
        return tradition_classics_image_url_two;
    }

    public void setTradition_classics_image_url_two(String tradition_classics_image_url_two) {
        this.tradition_classics_image_url_two = tradition_classics_image_url_two;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    /**
     * The tradition_classics fields are a second title, intro text and pair of image URLs held
     * beside resource_name and image_url. Nothing here links the two sets or falls back from one
     * to the other.
     */
    private String tradition_classics_title;
    private String tradition_classics_title_vice;
    private String tradition_classics_introduce;
    private String tradition_classics_image_url;
    private String tradition_classics_image_url_two;
    /**
     * Priority is only stored here; no ordering is applied in this class.
     */
    private int priority;

    private Object category_id;
    private int book_count;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    /**
     * The state value is a bare int, and no allowed values are checked.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    /**
     * Of these three, only resource_enclosure gets a default, applied lazily in its getter;
     * resource_type and resource_id read back exactly what was set.
     */
    private String resource_enclosure;
    private String resource_type;
    private int resource_id;

    public int getBook_count() {
        return book_count;
    }

    public void setBook_count(int book_count) {
        this.book_count = book_count;
    }

    private int worthy_count;     //点赞数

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

    public List<AudioInfosBean> getAudioInfos() {
        return audioInfos;
    }

    public void setAudioInfos(List<AudioInfosBean> audioInfos) {
        this.audioInfos = audioInfos;
    }

    public static class AudioInfosBean implements Serializable {

        /**
         * This resource_id is a String, though it is an int on the outer class, so callers needing
         * a number must parse it and handle a null or non-numeric value.
         */
        @SerializedName("resource_id")
        private String resource_idX;
        @SerializedName("resource_type")
        private String resource_typeX;
        /**
         * This key and the two other Object fields keep whatever JSON type arrives. With Gson's
         * default handling, a JSON number in an Object field becomes a Double, so an order id of 5
         * reads back as 5.0, and it must be type-checked before use.
         */
        @SerializedName("category_id")
        private Object category_idX;
        @SerializedName("image_url")
        private String image_urlX;
        @SerializedName("order_id")
        private Object order_idX;
        @SerializedName("like_id")
        private Object like_idX;
        /**
         * The counts, price, size and time below are Strings. Gson reads a JSON number into them
         * as text, so 12 arrives as "12", and any arithmetic needs parsing first.
         */
        @SerializedName("unlike_count")
        private String unlike_countX;
        @SerializedName("price")
        private String priceX;
        @SerializedName("resource_name")
        private String resource_nameX;
        @SerializedName("resource_content")
        private String resource_contentX;
        @SerializedName("like_count")
        private String like_countX;
        /**
         * Unlike the outer getResource_enclosure, no "0" default is applied here, so a missing key
         * leaves this field null.
         */
        @SerializedName("resource_enclosure")
        private String resource_enclosureX;
        @SerializedName("file_size")
        private String file_sizeX;
        @SerializedName("sold_count")
        private String sold_countX;
        @SerializedName("add_time")
        private String add_timeX;
        @SerializedName("audio_file_url")
        private String audio_file_urlX;
        @SerializedName("detail_url")
        private String detail_urlX;

        public String getWorthy_countX() {
            return worthy_countX;
        }

        public void setWorthy_countX(String worthy_countX) {
            this.worthy_countX = worthy_countX;
        }

        /**
         * This field is declared after its accessors, but it binds to worthy_count in the same way
         * as the others.
         */
        @SerializedName("worthy_count")
        private String worthy_countX;

        public String getResource_typeX() {
            return resource_typeX;
        }

        public void setResource_typeX(String resource_typeX) {
            this.resource_typeX = resource_typeX;
        }

        public Object getCategory_idX() {
            return category_idX;
        }

        public void setCategory_idX(Object category_idX) {
            this.category_idX = category_idX;
        }

        public String getImage_urlX() {
            return image_urlX;
        }

        public void setImage_urlX(String image_urlX) {
            this.image_urlX = image_urlX;
        }

        public Object getOrder_idX() {
            return order_idX;
        }

        public void setOrder_idX(Object order_idX) {
            this.order_idX = order_idX;
        }

        public String getResource_idX() {
            return resource_idX;
        }

        public void setResource_idX(String resource_idX) {
            this.resource_idX = resource_idX;
        }

        public String getUnlike_countX() {
            return unlike_countX;
        }

        public void setUnlike_countX(String unlike_countX) {
            this.unlike_countX = unlike_countX;
        }

        public String getPriceX() {
            return priceX;
        }

        public void setPriceX(String priceX) {
            this.priceX = priceX;
        }

        public String getResource_nameX() {
            return resource_nameX;
        }

        public void setResource_nameX(String resource_nameX) {
            this.resource_nameX = resource_nameX;
        }

        public String getResource_contentX() {
            return resource_contentX;
        }

        public void setResource_contentX(String resource_contentX) {
            this.resource_contentX = resource_contentX;
        }

        public String getLike_countX() {
            return like_countX;
        }

        public void setLike_countX(String like_countX) {
            this.like_countX = like_countX;
        }

        public String getResource_enclosureX() {
            return resource_enclosureX;
        }

        public void setResource_enclosureX(String resource_enclosureX) {
            this.resource_enclosureX = resource_enclosureX;
        }

        public String getFile_sizeX() {
            return file_sizeX;
        }

        public void setFile_sizeX(String file_sizeX) {
            this.file_sizeX = file_sizeX;
        }

        public String getSold_countX() {
            return sold_countX;
        }

        public void setSold_countX(String sold_countX) {
            this.sold_countX = sold_countX;
        }

        public String getAdd_timeX() {
            return add_timeX;
        }

        public void setAdd_timeX(String add_timeX) {
            this.add_timeX = add_timeX;
        }

        public Object getLike_idX() {
            return like_idX;
        }

        public void setLike_idX(Object like_idX) {
            this.like_idX = like_idX;
        }

        public String getAudio_file_urlX() {
            return audio_file_urlX;
        }

        public void setAudio_file_urlX(String audio_file_urlX) {
            this.audio_file_urlX = audio_file_urlX;
        }

        public String getDetail_urlX() {
            return detail_urlX;
        }

        public void setDetail_urlX(String detail_urlX) {
            this.detail_urlX = detail_urlX;
        }


    }
}
