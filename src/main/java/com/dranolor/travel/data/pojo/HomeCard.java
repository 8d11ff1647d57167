/*
 * Wraps a list of service cards. When the list is unset, the getter returns a fresh empty list
 * that is not stored, so additions made to it are lost.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;
import java.util.List;

public class HomeCard {
    private List<HomeCardData> serviceInfo;

    public List<HomeCardData> getServiceInfo() {
        return serviceInfo == null ? new ArrayList<>() : serviceInfo;
    }

    public void setServiceInfo(List<HomeCardData> serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
