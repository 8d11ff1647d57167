package com.dranolor.travel.data.pojo;

/**
 * The splash advert. url carries its target after "=": a web page ("urlurlurl") or a push id
 * ("pushid").
 */
public class AdImageBean {

    /**
     * Null unless filled from outside; check it before taking the part after "=".
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
