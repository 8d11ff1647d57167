/*
 * Carries one newest entry of a column: identifiers, title and image links, counters, book
 * metadata, staff and timestamp strings, and two nested wrappers. Every accessor reads or writes
 * its field directly, with no conversion or null fallback, so a missing string stays null and a
 * missing number stays at its Java default. The nested ItemContentBeanX and TryitemContentBean
 * each wrap a single file object whose class declares no fields.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so the derived one changes whenever fields
 * change, and previously serialized instances then fail to load. The nested classes also implement
 * Serializable, which default serialization needs because itemContent and tryitemContent are
 * written along with this object.
 */
public class NewSpecialColumnDataNewestBean implements Serializable {

    /**
     * The int fields start at 0 on a new instance, so a reader cannot tell an id, count or state
     * of 0 apart from one that was never set.
     */
    private int id;
    private int columnId;
    private int audioResourceId;
    private String itemTitle;
    private String itemImageUrl;
    private String itemIntroduce;
    /**
     * addTime is an int and addTime2 a String. Nothing here derives one from the other, so setting
     * one leaves the other unchanged and the two can disagree.
     */
    private int addTime;
    private String addTime2;
    private int readCount;
    private int likeCount;
    private ItemContentBeanX itemContent;
    private TryitemContentBean tryitemContent;
    /**
     * isProbation is an int rather than a boolean, so any int value is accepted, and this class
     * attaches no meaning to particular values.
     */
    private int isProbation;
    /**
     * Declared as Object, so it takes whatever value the setter or a deserializer supplies.
     * Callers must check its runtime type before casting. For Java serialization that value's
     * class must itself be Serializable, or writing the object throws NotSerializableException.
     */
    private Object mediaUrl;
    private int priority;
    private String item_image_url_two;
    private String item_image_url_three;
    private String item_image_url_four;
    private String bookName;
    private String writer;
    private String keyword;
    private String rhesis;
    private String item_title_vice;
    /**
     * Like mediaUrl, this is typed Object, so its runtime type is decided by whoever sets it.
     */
    private Object timed_release_time;
    private String last_operation_staff;
    /**
     * Times such as last_operation_time, update_time and press_time are kept as strings with no
     * parsing here, so their format is whatever was set.
     */
    private String last_operation_time;
    private int state;
    private String update_time;
    private String updateStaff;
    private String addStaff;
    private String translator;
    private String press;
    private String press_time;
    private String press_time_str;
    private String columnName;
    private String detail_url;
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

    public ItemContentBeanX getItemContent() {
        return itemContent;
    }

    public void setItemContent(ItemContentBeanX itemContent) {
        this.itemContent = itemContent;
    }

    public TryitemContentBean getTryitemContent() {
        return tryitemContent;
    }

    public void setTryitemContent(TryitemContentBean tryitemContent) {
        this.tryitemContent = tryitemContent;
    }

    public int getIsProbation() {
        return isProbation;
    }

    public void setIsProbation(int isProbation) {
        this.isProbation = isProbation;
    }

    /**
     * Returns the stored reference as is. A caller that casts it to a concrete type gets a
     * ClassCastException when the stored value is of another type.
     */
    public Object getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Object mediaUrl) {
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

    public Object getTimed_release_time() {
        return timed_release_time;
    }

    public void setTimed_release_time(Object timed_release_time) {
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

    public String getTranslator() {
        return translator;
    }

    public void setTranslator(String translator) {
        this.translator = translator;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public String getPress_time() {
        return press_time;
    }

    public void setPress_time(String press_time) {
        this.press_time = press_time;
    }

    public String getPress_time_str() {
        return press_time_str;
    }

    public void setPress_time_str(String press_time_str) {
        this.press_time_str = press_time_str;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    /**
     * Wraps one FileBeanX; getFile returns null until setFile is called.
     */
    public static class ItemContentBeanX implements Serializable {

        private FileBeanX file;

        public FileBeanX getFile() {
            return file;
        }

        public void setFile(FileBeanX file) {
            this.file = file;
        }

        /**
         * Declares no fields, so an instance carries no data and two instances differ only by
         * identity.
         */
        public static class FileBeanX implements Serializable {
        }
    }

    /**
     * Mirrors ItemContentBeanX for the tryitemContent field, with its own empty FileBeanXX type so
     * the two file types are distinct classes.
     */
    public static class TryitemContentBean implements Serializable {

        private FileBeanXX file;

        public FileBeanXX getFile() {
            return file;
        }

        public void setFile(FileBeanXX file) {
            this.file = file;
        }

        /**
         * Like FileBeanX, it declares no fields and holds no data.
         */
        public static class FileBeanXX implements Serializable {
        }
    }
}
