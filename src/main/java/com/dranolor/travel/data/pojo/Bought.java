package com.dranolor.travel.data.pojo;

/**
 * One purchase of the user. type: 0 audio, 1 book, 4 and 10 audios too; create_time is in seconds;
 * price is positive for a top-up.
 */
public class Bought {

    private int resource_id;
    /**
     * Several values stand for an audio. Test for 0, 4 and 10, not just 0.
     */
    private int type;
    private String name;
    private String image_url;
    /**
     * Seconds, and public with no accessor: read it directly.
     */
    public long create_time;
    /**
     * Positive for a top-up. Public like create_time.
     */
    public float price;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
