/*
 * Holds one record's values as mutable fields. Each field has a plain getter and setter that read
 * or assign it directly, with no checks, conversion or side effects. Several values exist twice
 * under different spellings, such as item_title and itemTitle, add_time and addTime, read_count
 * and readCount, and like_count and likeCount. Each of these pairs is stored independently, so a
 * caller must set and read the same spelling. No method reads one field to compute another, and a
 * nested ItemContentBean holds a FileBean reference.
 */
package com.dranolor.travel.data.pojo;

/**
 * Only the implicit no-argument constructor exists, so every int field starts at 0, price at 0.0
 * and every reference field at null until its setter runs.
 */
public class ColumnInfoBean {

    private int id;
    private String item_title;
    private String item_introduce;
    private String item_image_url;

    private String item_image_url_two;
    private String item_image_url_three;
    /**
     * Unlike the three String image fields above, this one is typed Object, so a reader must check
     * its runtime type before casting; a String stored here comes back as an Object.
     */
    private Object item_image_url_four;

    private String item_title_vice;
    private String resource_content;
    private int resource_id;
    private String resource_type;
    private String resource_name;
    private String image_url;
    /**
     * category_id is an Object while resource_id is an int, so the two are handled differently by
     * callers: one needs a type check, the other defaults to 0.
     */
    private Object category_id;
    private String last_operation_staff;
    private String last_operation_time;
    /**
     * Any int is accepted, since setState assigns without a range check; setState(-1) is stored
     * and returned as -1.
     */
    private int state;

    private int worthy_count;
    private String resource_enclosure;
    /**
     * add_time is an int while update_time below is a String, so the two times are held in
     * different forms; the add_time setter sits further down the class.
     */
    private int add_time;
    private String update_time;
    private String updateStaff;
    private String addStaff;
    /**
     * columnName is an Object, so whatever is set here is returned unchanged as an Object.
     */
    private Object columnName;

    public String getItem_title_vice() {
        return item_title_vice;
    }

    public void setItem_title_vice(String item_title_vice) {
        this.item_title_vice = item_title_vice;
    }

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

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

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Object category_id) {
        this.category_id = category_id;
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

    public int getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(int worthy_count) {
        this.worthy_count = worthy_count;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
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

    public Object getColumnName() {
        return columnName;
    }

    public void setColumnName(Object columnName) {
        this.columnName = columnName;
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

    public Object getItem_image_url_four() {
        return item_image_url_four;
    }

    public void setItem_image_url_four(Object item_image_url_four) {
        this.item_image_url_four = item_image_url_four;
    }

    /**
     * like_count is separate from the camelCase likeCount declared later; setting one leaves the
     * other at its old value, 0 if never set.
     */
    private String detail_url;
    private int like_count;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    /**
     * Returns the snake_case add_time, not addTime; a value given to setAddTime never shows up
     * here.
     */
    public int getAdd_time() {
        return add_time;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    /**
     * This second group duplicates some earlier values in camelCase (itemTitle, itemImageUrl,
     * itemIntroduce, addTime, readCount, likeCount); each is its own field with no link to the
     * snake_case one.
     */
    private int priority;
    private int audioResourceId;
    private int columnId;
    private String itemTitle;
    private String itemImageUrl;
    private String itemIntroduce;
    private int addTime;
    /**
     * addTime2 holds a String next to the int addTime; the two are never derived from each other.
     */
    private String addTime2;
    private int readCount;
    private int likeCount;

    /**
     * setItemContent stores the reference it is given, so later changes to that ItemContentBean
     * are seen through getItemContent.
     */
    private ItemContentBean itemContent;
    private String bookName;
    private String writer;
    private String keyword;
    private String rhesis;
    /**
     * timed_release_time is an Object, unlike the String last_operation_time and update_time.
     */
    private Object timed_release_time;

    public Object getTimed_release_time() {
        return timed_release_time;
    }

    public void setTimed_release_time(Object timed_release_time) {
        this.timed_release_time = timed_release_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    /**
     * read_count and readCount are separate; setRead_count(5) leaves getReadCount() at whatever it
     * held before.
     */
    private int read_count;

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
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

    public ItemContentBean getItemContent() {
        return itemContent;
    }

    public void setItemContent(ItemContentBean itemContent) {
        this.itemContent = itemContent;
    }

    /**
     * Being a static nested class, ItemContentBean keeps no reference to an enclosing
     * ColumnInfoBean and can be created on its own.
     */
    public static class ItemContentBean {

        private FileBean file;

        public FileBean getFile() {
            return file;
        }

        public void setFile(FileBean file) {
            this.file = file;
        }

        /**
         * FileBean declares no fields or methods, so an instance carries no data; getFile returns
         * null until setFile is called.
         */
        public static class FileBean {

        }
    }

    /**
     * isProbation is an int rather than a boolean, and its setter accepts any int value unchanged.
     */
    private int isProbation;
    private int file_size;

    public int getIsProbation() {
        return isProbation;
    }

    public void setIsProbation(int isProbation) {
        this.isProbation = isProbation;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * The accessors come before the mediaUrl declaration further down; Java resolves fields across
     * the whole class body, so the order has no effect.
     */
    public Object getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Object mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    private Object mediaUrl;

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

    /**
     * price is a binary double, so decimal amounts may not be exact; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private int sold_count;
    private int unlike_count;
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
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

    /**
     * file_size is an int, so it holds values from -2147483648 to 2147483647; the setter stores
     * the argument without conversion.
     */
    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

}
