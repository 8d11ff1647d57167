package com.dranolor.travel.data.pojo;

/**
 * The newest app version ("x.y.z") and where its package is downloaded.
 */
public class VersionBean {

    /**
     * Compare part by part as numbers: "1.10.0" is newer than "1.9.0", though it sorts lower as
     * text.
     */
    private String version_name;
    private String url;

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }
}
