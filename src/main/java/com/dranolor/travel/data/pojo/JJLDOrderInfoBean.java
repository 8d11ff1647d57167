/*
 * Serializable wrapper for a list of order entries. When the list is unset, the getter returns a
 * fresh empty list that is not stored, so callers can iterate without a null check but additions
 * made to it are lost.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JJLDOrderInfoBean implements Serializable{
    private List<JJLDOrderInfo> orderInfoList;

    public List<JJLDOrderInfo> getOrderInfoList() {
        return orderInfoList == null ? new ArrayList<>() : orderInfoList;
    }

    public void setOrderInfoList(List<JJLDOrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }
}
