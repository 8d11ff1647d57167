package com.dranolor.travel.data.pojo;

/**
 * The audio of a series named in a push message. resource_enclosure is its duration in whole
 * seconds as text.
 */
public class SeriesInfo {

    private int resource_id;
    private String resource_type;
    private String resource_name;
    /**
     * Whole seconds as text: "245" is 4:05. Parse it before formatting.
     */
    private String resource_enclosure;
    private String image_url;
    private int file_size;
    /**
     * A float, unlike the int prices of NewSpecialColumnBean.
     */
    private float price;

    public int getResource_id() {
        return resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getFile_size() {
        return file_size;
    }

    public float getPrice() {
        return price;
    }
}
