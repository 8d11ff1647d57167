package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * A series (a set of audios) as listed on the home and discover screens; passed to
 * GoodsListActivity in its Intent.
 */
public class NewSeriesInfoListBean implements Serializable {

    /**
     * An int here, while HomeCardData sends series_id as text, so convert when matching the two.
     * Every field must stay serializable for GoodsListActivity's Intent.
     */
    private int series_id;
    private String series_name;
    private String series_image_url;
    private String series_content;

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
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

    public String getSeries_content() {
        return series_content;
    }

    public void setSeries_content(String series_content) {
        this.series_content = series_content;
    }
}
