package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * A banner or popup entry of the home screen. type says what a tap opens: type_id names the audio,
 * book, series or column; 5 opens content_url; 8 the article in columnInfo; 9 the audio in
 * resourceInfo.
 */
public class Carousel implements Serializable {

    /**
     * Picks which of type_id, content_url, columnInfo or resourceInfo is meaningful. Read the
     * others only for the matching type.
     */
    public int type;
    public int type_id;
    public String image_url;
    public String series_image_url;
    public String content_url;
    private String name;
    private String version;
    /**
     * Read for type 8.
     */
    private ColumnInfoBean columnInfo;
    /**
     * Read for type 9.
     */
    private ResourceInfoBean resourceInfo;

    public int getType() {
        return type;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public ColumnInfoBean getColumnInfo() {
        return columnInfo;
    }

    public ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }
}
