/*
 * Holds one content item belonging to a column: titles, image URLs, read and like counts, book and
 * writer data, publishing state, and staff and time fields from editing. Two static helpers turn
 * items into SubscribeItem objects, one for a single item and one for a list. The two helpers map
 * different source fields, so the same item converted each way ends up with a different title and
 * image. Only the list helper also fills content and author. The remaining members are plain
 * getters and setters.
 */
package com.dranolor.travel.data.pojo;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LeDaoItem {
    private int id;
    private int columnId;
    private int audioResourceId;
    private String itemTitle;
    private String itemImageUrl;
    private String itemIntroduce;
    /**
     * addTime is an int and addTime2 is a String. Both conversion helpers copy only the int form
     * into SubscribeItem.
     */
    private int addTime;
    private String addTime2;
    private int readCount;
    private int likeCount;
    private String itemContent;
    /**
     * isProbation is stored as an int, not a boolean, and no code here reads it.
     */
    private int isProbation;
    private String mediaUrl;
    private int priority;
    /**
     * The list conversion uses this second image URL as the SubscribeItem image, while the
     * single-item conversion uses itemImageUrl.
     */
    private String item_image_url_two;
    private String item_image_url_three;
    private String item_image_url_four;
    /**
     * bookName becomes the SubscribeItem title in the list conversion only. The single-item
     * conversion uses itemTitle instead.
     */
    private String bookName;
    private String detail_url;
    private String writer;
    private String keyword;
    private String rhesis;

    /**
     * item_title_vice is copied into SubscribeItem content by the list conversion only.
     */
    private String item_title_vice;
    private String timed_release_time;
    private String last_operation_staff;
    private String last_operation_time;
    private int state;

    private String update_time;
    private String updateStaff;
    private String addStaff;
    private String columnName;
    /**
     * like_id is not copied by either conversion, so any like state held here is lost in the
     * resulting SubscribeItem.
     */
    private int like_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getAudioResourceId() {
        return audioResourceId;
    }

    public void setAudioResourceId(int audioResourceId) {
        this.audioResourceId = audioResourceId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemIntroduce() {
        return itemIntroduce;
    }

    public void setItemIntroduce(String itemIntroduce) {
        this.itemIntroduce = itemIntroduce;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getAddTime2() {
        return addTime2;
    }

    public void setAddTime2(String addTime2) {
        this.addTime2 = addTime2;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public int getIsProbation() {
        return isProbation;
    }

    public void setIsProbation(int isProbation) {
        this.isProbation = isProbation;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getItem_image_url_two() {
        return item_image_url_two;
    }

    public void setItem_image_url_two(String item_image_url_two) {
        this.item_image_url_two = item_image_url_two;
    }

    public String getItem_image_url_three() {
        return item_image_url_three;
    }

    public void setItem_image_url_three(String item_image_url_three) {
        this.item_image_url_three = item_image_url_three;
    }

    public String getItem_image_url_four() {
        return item_image_url_four;
    }

    public void setItem_image_url_four(String item_image_url_four) {
        this.item_image_url_four = item_image_url_four;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRhesis() {
        return rhesis;
    }

    public void setRhesis(String rhesis) {
        this.rhesis = rhesis;
    }

    public String getItem_title_vice() {
        return item_title_vice;
    }

    public void setItem_title_vice(String item_title_vice) {
        this.item_title_vice = item_title_vice;
    }

    public String getTimed_release_time() {
        return timed_release_time;
    }

    public void setTimed_release_time(String timed_release_time) {
        this.timed_release_time = timed_release_time;
    }

    public String getLast_operation_staff() {
        return last_operation_staff;
    }

    public void setLast_operation_staff(String last_operation_staff) {
        this.last_operation_staff = last_operation_staff;
    }

    public String getLast_operation_time() {
        return last_operation_time;
    }

    public void setLast_operation_time(String last_operation_time) {
        this.last_operation_time = last_operation_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdateStaff() {
        return updateStaff;
    }

    public void setUpdateStaff(String updateStaff) {
        this.updateStaff = updateStaff;
    }

    public String getAddStaff() {
        return addStaff;
    }

    public void setAddStaff(String addStaff) {
        this.addStaff = addStaff;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    /**
     * Builds a new SubscribeItem from ten fields: id, addTime, detail_url, itemImageUrl,
     * itemIntroduce, itemTitle, read and like counts, columnId and columnName. Content and author
     * are never set here, so they keep whatever defaults SubscribeItem gives them. A null argument
     * throws NullPointerException at the first getter call despite the annotation.
     */
    public static SubscribeItem transformToSubscribeItem (@NonNull LeDaoItem ldi) {
        SubscribeItem subscribeItem = new SubscribeItem();
        subscribeItem.setId(ldi.getId());
        subscribeItem.setAdd_time(ldi.getAddTime());
        subscribeItem.setDetail_url(ldi.getDetail_url());
        subscribeItem.setItem_image_url(ldi.getItemImageUrl());
        subscribeItem.setItem_introduce(ldi.getItemIntroduce());
        subscribeItem.setItem_title(ldi.getItemTitle());
        subscribeItem.setRead_count(ldi.getReadCount());
        subscribeItem.setLike_count(ldi.getLikeCount());
        subscribeItem.setColumn_id(ldi.getColumnId());
        subscribeItem.setColumn_name(ldi.getColumnName());
        return subscribeItem;
    }

    /**
     * Returns a new ArrayList in the same order as the input, with one SubscribeItem per element.
     * An empty input gives an empty list, and a null element throws NullPointerException.
     */
    public static List<SubscribeItem> transformToSubscribeItemList (@NonNull List<LeDaoItem> list) {
        List<SubscribeItem> subscribeItems = new ArrayList<>();
        // Each element is mapped inline rather than through transformToSubscribeItem, because this
        // mapping takes item_image_url_two and bookName as image and title and adds content and
        // author. Changing one helper does not change the other.
        for (LeDaoItem ldi : list) {
            SubscribeItem subscribeItem = new SubscribeItem();
            subscribeItem.setId(ldi.getId());
            subscribeItem.setAdd_time(ldi.getAddTime());
            subscribeItem.setDetail_url(ldi.getDetail_url());
            subscribeItem.setItem_image_url(ldi.getItem_image_url_two());
            subscribeItem.setItem_introduce(ldi.getItemIntroduce());
            subscribeItem.setItem_title(ldi.getBookName());
            subscribeItem.setRead_count(ldi.getReadCount());
            subscribeItem.setLike_count(ldi.getLikeCount());
            subscribeItem.setColumn_id(ldi.getColumnId());
            subscribeItem.setColumn_name(ldi.getColumnName());
            subscribeItem.setContent(ldi.getItem_title_vice());
            subscribeItem.setAuthor(ldi.getWriter());
            subscribeItems.add(subscribeItem);
        }
        return subscribeItems;
    }
}
