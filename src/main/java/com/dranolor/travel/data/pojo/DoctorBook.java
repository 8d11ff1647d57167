/*
 * Holds an EveryBook list and a DoctorBookBean list as public fields. Its getters and setters read
 * and replace those same references, so changes made through either route are visible through the
 * other.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;

public class DoctorBook {

    public ArrayList<EveryBook> serviceInfoList;
    public ArrayList<DoctorBookBean> serviceInfo;

    public ArrayList<EveryBook> getServiceInfoList() {
        return serviceInfoList;
    }

    public void setServiceInfoList(ArrayList<EveryBook> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    public ArrayList<DoctorBookBean> getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ArrayList<DoctorBookBean> serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
