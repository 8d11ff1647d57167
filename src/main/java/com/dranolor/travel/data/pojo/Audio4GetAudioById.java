/*
 * Holds one audio's fields under the server's snake_case names, with a getter and setter for each;
 * it checks and derives nothing. Unset strings are null and unset numbers 0.
 */
package com.dranolor.travel.data.pojo;

/**
 * The playable fields of one audio, gathered from a TopAudioDetail by DailyAudio.
 */
public class Audio4GetAudioById {

    /**
     * The same id that ApiUtil's postAudioTime and postAudioFileSize send as resource_id.
     */
    private int resource_id;
    private String resource_type;
    private String resource_name;
    /**
     * Text, not a number: ApiUtil's postAudioTime sends an audio's length in seconds under this
     * name, so a caller that needs the number must parse it and handle null.
     */
    private String resource_enclosure;
    private String image_url;
    /**
     * ApiUtil's postAudioFileSize sends this name for the file whose size the server reads.
     */
    private String audio_file_url;
    /**
     * An int, so a value the server sends above 2^31-1 cannot be held here.
     */
    private int file_size;
    private int like_count;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
}
