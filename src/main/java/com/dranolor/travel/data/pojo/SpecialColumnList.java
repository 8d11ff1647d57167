/*
 * Wraps one list of NewSpecialColumnBean in the field resources, which stays null until
 * setResources is called.
 */
package com.dranolor.travel.data.pojo;

import java.util.List;

public class SpecialColumnList {

    private List<NewSpecialColumnBean> resources;

    public List<NewSpecialColumnBean> getResources() {
        return resources;
    }

    public void setResources(List<NewSpecialColumnBean> resources) {
        this.resources = resources;
    }
}
