package com.dranolor.travel.data.pojo;

/**
 * A chat message of a live room: who wrote it, their picture, the text and when.
 */
public class MessageBean {

    private String user_name;
    private String image_url;
    private String message;
    /**
     * Kept as text, as sent. Parse it before comparing or sorting by time.
     */
    private String time;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
