/*
 * Holds one page of live-session entries: a page number, a page size kept as text, and a list of
 * entry records. Each entry carries speaker, timing, media and id values, read and written through
 * getters and setters. No method checks or converts a value, so getters return whatever was last
 * set. Unset fields keep Java defaults: 0 for numbers, and null for strings and the list. The
 * entry's toString prints every field, which suits logging.
 */
package com.dranolor.travel.ui.live.bean;

import java.util.List;

public class LiveBean {

    /**
     * page is an int but pageSize is a String, so a caller computing offsets from both must parse
     * the size first.
     */
    private int page;
    private String pageSize;
    /**
     * Stays null until setZhiboInfos is called, so callers must check before iterating.
     */
    private List<ZhiboInfosBean> zhiboInfos;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list object itself, so changes through the returned reference alter this
     * bean.
     */
    public List<ZhiboInfosBean> getZhiboInfos() {
        return zhiboInfos;
    }

    /**
     * Keeps the given reference as-is, so later changes the caller makes to the list show through
     * here.
     */
    public void setZhiboInfos(List<ZhiboInfosBean> zhiboInfos) {
        this.zhiboInfos = zhiboInfos;
    }

    /**
     * One live-session entry. Its fields are independent and none is derived from another.
     */
    public static class ZhiboInfosBean {

        /**
         * speaker_id and speakerid are two separate fields. Each has its own getter and setter,
         * and setting one leaves the other unchanged.
         */
        private int speaker_id;
        private String speaker_name;
        /**
         * endtime, starttime and estimate_starttime are longs and are returned exactly as stored.
         */
        private long endtime;
        private int speakerid;
        private long starttime;
        private int comment_id;
        private String title;
        private String type;
        private int lunbo_id;
        private String speaker_details;
        private int series_id;
        private String speaker_head_url;
        private String img_url;
        private String subtitle;
        private String details;
        private int id;
        /**
         * zhibo_url1 and zhibo_url2 are two separate fields, and neither falls back to the other.
         */
        private String zhibo_url2;
        private long estimate_starttime;
        private String zhibo_url1;

        /**
         * String fields print in single quotes and numbers print bare. A null title prints as
         * title='null', and a title of A prints as title='A'.
         */
        @Override
        public String toString() {
            return "ZhiboInfosBean{" +
                    "speaker_id=" + speaker_id +
                    ", speaker_name='" + speaker_name + '\'' +
                    ", endtime=" + endtime +
                    ", speakerid=" + speakerid +
                    ", starttime=" + starttime +
                    ", comment_id=" + comment_id +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", lunbo_id=" + lunbo_id +
                    ", speaker_details='" + speaker_details + '\'' +
                    ", series_id=" + series_id +
                    ", speaker_head_url='" + speaker_head_url + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", details='" + details + '\'' +
                    ", id=" + id +
                    ", zhibo_url2='" + zhibo_url2 + '\'' +
                    ", estimate_starttime=" + estimate_starttime +
                    ", zhibo_url1='" + zhibo_url1 + '\'' +
                    '}';
        }

        /**
         * The accessors below mirror the field names, underscores included. Each one only reads or
         * writes its field.
         */
        public int getSpeaker_id() {
            return speaker_id;
        }

        public void setSpeaker_id(int speaker_id) {
            this.speaker_id = speaker_id;
        }

        public String getSpeaker_name() {
            return speaker_name;
        }

        public void setSpeaker_name(String speaker_name) {
            this.speaker_name = speaker_name;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public int getSpeakerid() {
            return speakerid;
        }

        public void setSpeakerid(int speakerid) {
            this.speakerid = speakerid;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getLunbo_id() {
            return lunbo_id;
        }

        public void setLunbo_id(int lunbo_id) {
            this.lunbo_id = lunbo_id;
        }

        public String getSpeaker_details() {
            return speaker_details;
        }

        public void setSpeaker_details(String speaker_details) {
            this.speaker_details = speaker_details;
        }

        public int getSeries_id() {
            return series_id;
        }

        public void setSeries_id(int series_id) {
            this.series_id = series_id;
        }

        public String getSpeaker_head_url() {
            return speaker_head_url;
        }

        public void setSpeaker_head_url(String speaker_head_url) {
            this.speaker_head_url = speaker_head_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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

        /**
         * id is a plain int that defaults to 0 when never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getZhibo_url2() {
            return zhibo_url2;
        }

        public void setZhibo_url2(String zhibo_url2) {
            this.zhibo_url2 = zhibo_url2;
        }

        public long getEstimate_starttime() {
            return estimate_starttime;
        }

        public void setEstimate_starttime(long estimate_starttime) {
            this.estimate_starttime = estimate_starttime;
        }

        /**
         * zhibo_url1 is null unless set, and no accessor supplies a default.
         */
        public String getZhibo_url1() {
            return zhibo_url1;
        }

        public void setZhibo_url1(String zhibo_url1) {
            this.zhibo_url1 = zhibo_url1;
        }
    }
}
