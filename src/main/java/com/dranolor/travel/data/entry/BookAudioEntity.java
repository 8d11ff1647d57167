/*
 * Mutable bean describing one item: audio and ebook version strings, cover, title, summary, share
 * text, three prices, status and type codes, user and topic ids, a relation_ group describing a
 * linked item, and ten numbered memo slots. Every field is private and reached only through a
 * plain getter and setter. No method reads or derives one field from another, so the object holds
 * exactly what callers last set. Until set, ints are 0, doubles 0.0, Strings null and the boolean
 * false.
 */
package com.dranolor.travel.data.entry;

public class BookAudioEntity{
    private String audioVersion;
    private String cover;
    private String ebookVersion;
    /**
     * id and _id are two independent ints; setting one never changes the other.
     */
    private int id;
    private int mediaType;
    /**
     * Five numbered int slots, read and written only through their own accessors; this class gives
     * them no meaning or range.
     */
    private int memoInt1;
    private int memoInt2;
    private int memoInt3;
    private int memoInt4;
    private int memoInt5;
    /**
     * Five numbered String slots matching the int slots above; each is null until set.
     */
    private String memoStr1;
    private String memoStr2;
    private String memoStr3;
    private String memoStr4;
    private String memoStr5;
    private String otherDataDetail;
    /**
     * Held as a String even though the counts beside it are ints; nothing in this class parses it.
     */
    private String other_data_savetimes;
    private int playTotalTime;
    /**
     * price, relation_price and todayPrice are doubles stored as given, with no rounding, currency
     * or sign check.
     */
    private double price;
    /**
     * The relation_ group has its own id, type, name, desc, cover, url and price, kept apart from
     * this item's own id, title and price.
     */
    private String relation_cover;
    private String relation_desc;
    private int relation_id;
    private String relation_name;
    private double relation_price;
    private int relation_type;
    private String relation_url;
    private String shareSummary;
    private String shareTitle;
    /**
     * status, style, mediaType and type are plain ints; no constants or checks here limit their
     * values.
     */
    private int status;
    private int style;
    private String summary;
    private String title;
    private double todayPrice;
    private int topicId;
    private int type;
    private int userId;
    /**
     * Underscore-prefixed id, reached through get_id and set_id rather than standard bean names.
     */
    private int _id;
    /**
     * The only boolean field; its accessors are isCheck() and setCheck(boolean), so by JavaBeans
     * rules the property is named check.
     */
    private boolean isCheck;

    public String getAudioVersion() {
        return audioVersion;
    }

    public String getCover() {
        return cover;
    }

    public String getEbookVersion() {
        return ebookVersion;
    }

    public int getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getMemoInt1() {
        return memoInt1;
    }

    public int getMemoInt2() {
        return memoInt2;
    }

    public int getMemoInt3() {
        return memoInt3;
    }

    public int getMemoInt4() {
        return memoInt4;
    }

    public int getMemoInt5() {
        return memoInt5;
    }

    public String getMemoStr1() {
        return memoStr1;
    }

    public String getMemoStr2() {
        return memoStr2;
    }

    public String getMemoStr3() {
        return memoStr3;
    }

    public String getMemoStr4() {
        return memoStr4;
    }

    public String getMemoStr5() {
        return memoStr5;
    }

    public String getOtherDataDetail() {
        return otherDataDetail;
    }

    /**
     * Returns the String exactly as stored, or null if it was never set.
     */
    public String getOther_data_savetimes() {
        return other_data_savetimes;
    }

    public int getPlayTotalTime() {
        return playTotalTime;
    }

    public double getPrice() {
        return price;
    }

    public String getRelation_cover() {
        return relation_cover;
    }

    public String getRelation_desc() {
        return relation_desc;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public double getRelation_price() {
        return relation_price;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public String getRelation_url() {
        return relation_url;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public double getTodayPrice() {
        return todayPrice;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public int get_id() {
        return _id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAudioVersion(String audioVersion) {
        this.audioVersion = audioVersion;
    }

    /**
     * The parameter is named check, not isCheck, so the assignment needs no this qualifier to
     * reach the field.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEbookVersion(String ebookVersion) {
        this.ebookVersion = ebookVersion;
    }

    /**
     * Stores the value as is; zero or negative ids are accepted, and _id is left untouched.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMemoInt1(int memoInt1) {
        this.memoInt1 = memoInt1;
    }

    public void setMemoInt2(int memoInt2) {
        this.memoInt2 = memoInt2;
    }

    public void setMemoInt3(int memoInt3) {
        this.memoInt3 = memoInt3;
    }

    public void setMemoInt4(int memoInt4) {
        this.memoInt4 = memoInt4;
    }

    public void setMemoInt5(int memoInt5) {
        this.memoInt5 = memoInt5;
    }

    public void setMemoStr1(String memoStr1) {
        this.memoStr1 = memoStr1;
    }

    public void setMemoStr2(String memoStr2) {
        this.memoStr2 = memoStr2;
    }

    public void setMemoStr3(String memoStr3) {
        this.memoStr3 = memoStr3;
    }

    public void setMemoStr4(String memoStr4) {
        this.memoStr4 = memoStr4;
    }

    public void setMemoStr5(String memoStr5) {
        this.memoStr5 = memoStr5;
    }

    public void setOtherDataDetail(String otherDataDetail) {
        this.otherDataDetail = otherDataDetail;
    }

    public void setOther_data_savetimes(String other_data_savetimes) {
        this.other_data_savetimes = other_data_savetimes;
    }

    public void setPlayTotalTime(int playTotalTime) {
        this.playTotalTime = playTotalTime;
    }

    /**
     * No validation: a negative price or NaN is stored unchanged.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setRelation_cover(String relation_cover) {
        this.relation_cover = relation_cover;
    }

    public void setRelation_desc(String relation_desc) {
        this.relation_desc = relation_desc;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public void setRelation_price(double relation_price) {
        this.relation_price = relation_price;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public void setRelation_url(String relation_url) {
        this.relation_url = relation_url;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * todayPrice is set independently of price; nothing here keeps the two related.
     */
    public void setTodayPrice(double todayPrice) {
        this.todayPrice = todayPrice;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the user id as given, with no lookup or check against other fields.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Sets only _id; id keeps whatever setId last stored.
     */
    public void set_id(int _id) {
        this._id = _id;
    }
}
