/*
 * Holds one subscription article item with getters and setters for thirteen fields, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must list
 * the same fields in the same order, and CREATOR wraps that constructor for the framework. Only
 * ten of the thirteen fields travel through the Parcel, so an unparcelled copy differs from the
 * original.
 */
package com.dranolor.travel.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeItem implements Parcelable {

    private String item_title;
    private String item_image_url;
    private long add_time;
    private String item_introduce;
    private int id;
    private int read_count;
    private String detail_url;
    private String author;
    private String content;
    private int like_count;
    /**
     * Public and also wrapped by getOrder_id and setOrder_id, so it can be changed without going
     * through the setter.
     */
    public String order_id;
    private String column_name;
    private int column_id;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getItem_introduce() {
        return item_introduce;
    }

    public void setItem_introduce(String item_introduce) {
        this.item_introduce = item_introduce;
    }

    public String getItem_image_url() {
        return item_image_url;
    }

    public void setItem_image_url(String item_image_url) {
        this.item_image_url = item_image_url;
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

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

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


    /**
     * Needed alongside the protected Parcel constructor so that code can build an empty item and
     * fill it through setters.
     */
    public SubscribeItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.like_count);
        dest.writeString(this.item_introduce);
        dest.writeString(this.item_image_url);
        dest.writeString(this.item_title);
        dest.writeLong(this.add_time);
        dest.writeInt(this.read_count);
        dest.writeInt(this.id);
        dest.writeString(this.order_id);
        dest.writeInt(this.column_id);
        dest.writeString(this.column_name);
    }

    /**
     * Reads in exactly the write order; reading add_time with readInt instead of readLong, or
     * moving any line, would shift every later value.
     */
    protected SubscribeItem(Parcel in) {
        this.like_count = in.readInt();
        this.item_introduce = in.readString();
        this.item_image_url = in.readString();
        this.item_title = in.readString();
        this.add_time = in.readLong();
        this.read_count = in.readInt();
        this.id = in.readInt();
        this.order_id = in.readString();
        this.column_id = in.readInt();
        this.column_name = in.readString();
    }

    /**
     * The framework finds this static field by name to rebuild items, and newArray sizes typed
     * arrays for lists of them.
     */
    public static final Parcelable.Creator<SubscribeItem> CREATOR = new Parcelable.Creator<SubscribeItem>() {
        @Override
        public SubscribeItem createFromParcel(Parcel source) {
            return new SubscribeItem(source);
        }

        @Override
        public SubscribeItem[] newArray(int size) {
            return new SubscribeItem[size];
        }
    };
}
