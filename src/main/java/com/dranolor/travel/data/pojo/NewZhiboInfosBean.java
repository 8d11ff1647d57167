/*
 * Holds one entry of the zhiboInfos list: titles, two zhibo URLs, an image, speaker details,
 * linked ids, and start and end times in both string and numeric form. Accessors pass values
 * through unchanged except getStarttime, which multiplies the stored starttime by 1000 on every
 * read. Code must therefore not feed that getter's result back into setStarttime.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class NewZhiboInfosBean implements Serializable {
    private int id;
    private String title;
    private String subtitle;
    private String details;
    private String type;
    private String zhibo_url1;
    private String zhibo_url2;
    private String img_url;
    /**
     * Several times appear more than once: estimate_starttime and endtime as strings, and the
     * _stamp fields and starttime as longs. No method keeps the pairs in step, so updating one
     * leaves its partner as it was.
     */
    private String estimate_starttime;
    private long estimate_starttime_stamp;
    /**
     * Kept raw as set; only the getter applies the factor of 1000.
     */
    private long starttime;
    private long starttime_stamp;
    private String endtime;
    private long endtime_stamp;
    private int speaker_id;
    private int lunbo_id;
    private int comment_id;
    private int series_id;
    private String speaker_name;
    private String speaker_head_url;
    private String speaker_details;
    /**
     * open is a primitive boolean, so it is false on a new instance until setOpen(true) is called.
     * Its getter is named isOpen.
     */
    private boolean open;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpeaker_id() {
        return speaker_id;
    }

    public void setSpeaker_id(int speaker_id) {
        this.speaker_id = speaker_id;
    }

    public int getLunbo_id() {
        return lunbo_id;
    }

    public void setLunbo_id(int lunbo_id) {
        this.lunbo_id = lunbo_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZhibo_url1() {
        return zhibo_url1;
    }

    public void setZhibo_url1(String zhibo_url1) {
        this.zhibo_url1 = zhibo_url1;
    }

    public String getZhibo_url2() {
        return zhibo_url2;
    }

    public void setZhibo_url2(String zhibo_url2) {
        this.zhibo_url2 = zhibo_url2;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getEstimate_starttime() {
        return estimate_starttime;
    }

    public void setEstimate_starttime(String estimate_starttime) {
        this.estimate_starttime = estimate_starttime;
    }

    public long getEstimate_starttime_stamp() {
        return estimate_starttime_stamp;
    }

    public void setEstimate_starttime_stamp(long estimate_starttime_stamp) {
        this.estimate_starttime_stamp = estimate_starttime_stamp;
    }

    public long getStarttime() {
        // After setStarttime(90), getStarttime() returns 90000. Copying with
        // setStarttime(getStarttime()) stores 90000, and the next read gives 90000000, so each
        // round trip multiplies by 1000. The long product wraps to a wrong value for stored values
        // above Long.MAX_VALUE / 1000.
        return starttime * 1000;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getStarttime_stamp() {
        // Unlike getStarttime, this getter and the other _stamp getters return the stored value
        // with no scaling. The same number set into both therefore reads back on scales 1000
        // apart.
        return starttime_stamp;
    }

    public void setStarttime_stamp(long starttime_stamp) {
        this.starttime_stamp = starttime_stamp;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public long getEndtime_stamp() {
        return endtime_stamp;
    }

    public void setEndtime_stamp(long endtime_stamp) {
        this.endtime_stamp = endtime_stamp;
    }

    public String getSpeaker_name() {
        return speaker_name;
    }

    public void setSpeaker_name(String speaker_name) {
        this.speaker_name = speaker_name;
    }

    public String getSpeaker_head_url() {
        return speaker_head_url;
    }

    public void setSpeaker_head_url(String speaker_head_url) {
        this.speaker_head_url = speaker_head_url;
    }

    public String getSpeaker_details() {
        return speaker_details;
    }

    public void setSpeaker_details(String speaker_details) {
        this.speaker_details = speaker_details;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
