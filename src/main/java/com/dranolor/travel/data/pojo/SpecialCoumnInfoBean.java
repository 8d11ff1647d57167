package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * A column named in a push message or an order.
 */
public class SpecialCoumnInfoBean implements Serializable {

    /**
     * Serializable because JJLDOrderInfo, which is Serializable, holds it. A new field must be
     * serializable too.
     */
    private int id;
    private String name;
    private String image_url;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getContent() {
        return content;
    }
}
