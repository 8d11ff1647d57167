/*
 * Serializable bean for a series with name, image url, content and id, all Strings, plus an
 * order_id; toString prints all five.
 */
package com.dranolor.travel.data.entry;

import java.io.Serializable;

public class SetsEntity implements Serializable {

    private String series_name;
    /**
     * order_id is public and has no getter or setter, so callers read and write the field
     * directly.
     */
    public String order_id;
    private String series_image_url;
    private String series_content;
    private String series_id;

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

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and order_id comes last, and a null field prints
        // as 'null'. For example, series_name='A' with the rest unset gives
        // SetsEntity{series_name='A', series_image_url='null', ...}.
        return "SetsEntity{" +
                "series_name='" + series_name + '\'' +
                ", series_image_url='" + series_image_url + '\'' +
                ", series_content='" + series_content + '\'' +
                ", series_id='" + series_id + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}
