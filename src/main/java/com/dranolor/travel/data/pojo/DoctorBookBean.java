/*
 * Plain data holder for one series record. It keeps the name, content text, image URL and the
 * create, update and release times as strings, plus int ids and paging values. Each private field
 * has a getter and setter that read or assign it directly with no checks or conversion. Times are
 * never parsed here, and unset ints read 0 and unset strings null.
 */
package com.dranolor.travel.data.pojo;

public class DoctorBookBean {

    /**
     * Times are kept as strings exactly as received; comparing or sorting them needs parsing by
     * the caller.
     */
    private  String createTime;
    private String updateTime;
    private String release_time;
    /**
     * Three separate int ids are kept: id, series_id and doctor_book_list_id. Nothing here links
     * one to another.
     */
    private int  series_id;
    /**
     * page and pageSize are stored on each record with the content fields; no method here uses
     * them.
     */
    private int page;
    private String   series_content;
    private int id;
    private int pageSize;
    private String series_image_url;
    private String series_name;
    private int doctor_book_list_id;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getDoctor_book_list_id() {
        return doctor_book_list_id;
    }

    public void setDoctor_book_list_id(int doctor_book_list_id) {
        this.doctor_book_list_id = doctor_book_list_id;
    }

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeries_content() {
        return series_content;
    }

    public void setSeries_content(String series_content) {
        this.series_content = series_content;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }
}
