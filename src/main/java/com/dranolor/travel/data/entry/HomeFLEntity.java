/*
 * Serializable bean for one audio entry. It carries listing data (icons, title, summary, tag,
 * topic and class ids, price text), counters, download state (url, size, duration, progress, time,
 * type), share text and ten numbered memo slots. Each field has a plain getter and setter with no
 * checks, and no method derives one field from another. Download progress, sort order and
 * collection state therefore change only when callers set them. Ints and longs default to 0 and
 * Strings to null.
 */
package com.dranolor.travel.data.entry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized instances fail to deserialize.
 */
public class HomeFLEntity implements Serializable {

    private String audioSmallIcon;
    private String audioBigIcon;
    /**
     * audioId is a String, while topic_id is an int and class_id a long, so the ids here don't
     * share one type.
     */
    private String audioId;
    private String audioUrl;
    private String summary;
    private String title;
    private String tag;
    /**
     * bored_count and schedule are plain ints with no range or reset logic in this class.
     */
    private int bored_count;
    private int topic_id;
    private int schedule;
    /**
     * size is an int, so it tops out at 2,147,483,647, whereas downloadProgress is a long; a value
     * past that limit cannot be stored here.
     */
    private int size;    //文件大小
    private int duration; //时长
    private String downloadUrl;  //下载地址
    /**
     * audioPrice is text, not a number; nothing in this class parses or formats it.
     */
    private String audioPrice;
    private int audioFrom;
    private long class_id;
    /**
     * The explicit 0 matches Java's default for an int field, so a new instance reads 0 either
     * way.
     */
    private int collected = 0;
    private int collectedNum;
    private int downloadType;//下载状态
    private int userId;
    /**
     * Ten numbered slots, five String and five int, with no meaning or range given here.
     */
    private String memoStr1;
    private String memoStr2;
    private String memoStr3;
    private String memoStr4;
    private String memoStr5;
    private int memoInt1;
    private int memoInt2;
    private int memoInt3;
    private int memoInt4;
    private int memoInt5;
    /**
     * sortTime and downloadedTime are longs stored as given; this class never compares or updates
     * them.
     */
    private long sortTime;
    private long downloadProgress;//下载完成大小
    private long downloadedTime; //下载时间
    private String share_summary;
    private String share_title;
    /**
     * isCheck is an int here, so any value, not only 0 or 1, can be stored and read back.
     */
    private int isCheck;

    /**
     * _id and id are independent ints; setting one leaves the other unchanged.
     */
    private int _id;
    private int id;

    public String getAudioBigIcon() {
        return audioBigIcon;
    }

    public int getAudioFrom() {
        return audioFrom;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getAudioPrice() {
        return audioPrice;
    }

    public String getAudioSmallIcon() {
        return audioSmallIcon;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getBored_count() {
        return bored_count;
    }

    public long getClass_id() {
        return class_id;
    }

    public int getCollected() {
        return collected;
    }

    /**
     * Returns the stored count; it is not recomputed from collected.
     */
    public int getCollectedNum() {
        return collectedNum;
    }

    public long getDownloadProgress() {
        return downloadProgress;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDownloadedTime() {
        return downloadedTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getIsCheck() {
        return isCheck;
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

    public int getSchedule() {
        return schedule;
    }

    public String getShare_summary() {
        return share_summary;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getSize() {
        return size;
    }

    public long getSortTime() {
        return sortTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public int getUserId() {
        return userId;
    }

    public int get_id() {
        return _id;
    }

    public void setAudioBigIcon(String audioBigIcon) {
        this.audioBigIcon = audioBigIcon;
    }

    public void setAudioFrom(int audioFrom) {
        this.audioFrom = audioFrom;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setAudioPrice(String audioPrice) {
        this.audioPrice = audioPrice;
    }

    public void setAudioSmallIcon(String audioSmallIcon) {
        this.audioSmallIcon = audioSmallIcon;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setBored_count(int bored_count) {
        this.bored_count = bored_count;
    }

    public void setClass_id(long class_id) {
        this.class_id = class_id;
    }

    /**
     * Changes collected only; collectedNum is not adjusted to match.
     */
    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setCollectedNum(int collectedNum) {
        this.collectedNum = collectedNum;
    }

    /**
     * Progress is stored as given, with no check against size, so progress above size is accepted.
     */
    public void setDownloadProgress(long downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloadedTime(long downloadedTime) {
        this.downloadedTime = downloadedTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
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

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setShare_summary(String share_summary) {
        this.share_summary = share_summary;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    /**
     * Accepts any int, including negative values; no relation to downloadProgress is enforced.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Sets only _id; id keeps its own value.
     */
    public void set_id(int _id) {
        this._id = _id;
    }
}
