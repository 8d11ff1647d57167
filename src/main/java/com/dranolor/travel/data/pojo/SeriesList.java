/*
 * Wraps a list of NewSeriesInfoListBean, and getResources never returns null.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏名称类型info
 */
public class SeriesList {


    private List<NewSeriesInfoListBean> resources;

    public List<NewSeriesInfoListBean> getResources() {
        // A null field yields a new empty list on each call, and that list is not stored, so
        // additions to it are lost.
        return resources==null?new ArrayList<NewSeriesInfoListBean>():resources;
    }

    public void setResources(List<NewSeriesInfoListBean> resources) {
        this.resources = resources;
    }
}
