package com.dranolor.travel.data.cache;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One cached API response (table DataCache): the request url and body, the response body, the
 * cache time in seconds and when the row was written, in milliseconds.
 */
public class DataCache extends BaseModel {

    public long id;

    private String url;

    /**
     * The request body as text; one url can have several rows that differ only here.
     */
    private String params;

    private String datas;

    /**
     * Seconds, while add_time is milliseconds: compare add_time + cache_time * 1000L with the
     * current time. In int arithmetic the product overflows above 2147483 seconds.
     */
    private int cache_time;

    private long add_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public int getCache_time() {
        return cache_time;
    }

    public void setCache_time(int cache_time) {
        this.cache_time = cache_time;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
