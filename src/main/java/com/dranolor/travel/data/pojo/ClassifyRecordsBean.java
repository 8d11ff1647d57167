package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * One record of a category, with its audio; passed to ListActivity in its Intent.
 */
public class ClassifyRecordsBean implements Serializable {

    private String title;
    private String image_url;
    private String image_url_two;
    /**
     * Must stay Serializable, because the record travels in ListActivity's Intent. AudioDetail is
     * Serializable, so the record is written whole.
     */
    private AudioDetail audioDetail;

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImage_url_two() {
        return image_url_two;
    }

    public AudioDetail getAudioDetail() {
        return audioDetail;
    }

    /**
     * The only setter here, so the audio can be replaced after the record is read.
     */
    public void setAudioDetail(AudioDetail audioDetail) {
        this.audioDetail = audioDetail;
    }
}
