package com.dranolor.travel.data.pojo;

import java.util.List;

/**
 * The resources related to an audio, shown under its detail.
 */
public class AboutsNewBean {

    private List<ResourceInfoBean> resourceInfoList;

    public List<ResourceInfoBean> getResourceInfoList() {
        // Null unless set from outside; nothing in this class assigns the field.
        return resourceInfoList;
    }
}
