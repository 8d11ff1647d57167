/*
 * Wraps a list of EveryBook whose getter substitutes a fresh empty list for null.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;
import java.util.List;

public class SeriesDetail {

    private List<EveryBook> resources;

    public List<EveryBook> getResources() {
        // The substitute list is not stored, so anything added to it is lost until setResources is
        // called.
        return resources==null?new ArrayList<EveryBook>():resources;
    }

    public void setResources(List<EveryBook> resources) {
        this.resources = resources;
    }
}
