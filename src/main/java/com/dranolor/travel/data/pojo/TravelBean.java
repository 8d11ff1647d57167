/*
 * Carries a message string, the two float values isFree and isbuy, and a list of PostRoadListBean
 * items, all through plain getters and setters; the list setter keeps the caller's List reference,
 * so later edits to that list show through getPostRoadList.
 */
package com.dranolor.travel.data.pojo;

import java.util.List;

public class TravelBean {

    private float isFree;
    private float isbuy;
    private String msg;
    private List<PostRoadListBean> postRoadList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public float getIsFree() {
        return isFree;
    }

    public void setIsFree(float isFree) {
        this.isFree = isFree;
    }

    public float getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(float isbuy) {
        this.isbuy = isbuy;
    }

    public List<PostRoadListBean> getPostRoadList() {
        return postRoadList;
    }

    public void setPostRoadList(List<PostRoadListBean> postRoadList) {
        this.postRoadList = postRoadList;
    }

}
