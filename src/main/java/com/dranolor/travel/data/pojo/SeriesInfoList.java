/*
 * Describes one series with a name, image URL, content text, priority and series_id, and each
 * accessor reads or writes its field directly.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * 专栏列表
 */
public class SeriesInfoList implements Serializable {

    private String series_name;

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSeries_image_url() {
        return series_image_url;
    }

    public void setSeries_image_url(String series_image_url) {
        this.series_image_url = series_image_url;
    }

    private String series_image_url;
    private String series_content;
    /**
     * Both ints read as 0 when unset, which a caller cannot tell apart from an explicit 0. The
     * priority is only stored here, and nothing in this class sorts by it.
     */
    private int priority;
    private int series_id;

    public String getSeries_content() {
        return series_content;
    }

    public void setSeries_content(String series_content) {
        this.series_content = series_content;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }
}
