package com.dranolor.travel.data.pojo;

/**
 * A poster of the membership centre and the page it opens.
 */
public class VipPrivilegeBean {

    private String poster_img;
    /**
     * The page the poster opens, separate from the picture in poster_img.
     */
    private String poster_url;

    public String getPoster_img() {
        return poster_img;
    }

    public String getPoster_url() {
        return poster_url;
    }
}
