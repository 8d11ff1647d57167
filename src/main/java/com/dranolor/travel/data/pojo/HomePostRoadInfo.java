package com.dranolor.travel.data.pojo;

import java.util.List;

/**
 * A trip ("on the road" list): its tags (one text, separated by "，") and its records.
 */
public class HomePostRoadInfo {

    /**
     * One text: split it on the full-width comma "，", not the ASCII ",".
     */
    private String label;
    private List<PostRoadListBean> postRoadRecordList;

    public String getLabel() {
        return label;
    }

    public List<PostRoadListBean> getPostRoadRecordList() {
        return postRoadRecordList;
    }
}
