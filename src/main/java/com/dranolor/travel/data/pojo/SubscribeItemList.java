/*
 * Wraps the list of SubscribeItem objects in the field specialColumnTxts, which is null until
 * setSpecialColumnTxts runs.
 */
package com.dranolor.travel.data.pojo;

import java.util.List;

public class SubscribeItemList {
    private List<SubscribeItem> specialColumnTxts;

    public List<SubscribeItem> getSpecialColumnTxts(){
        return this.specialColumnTxts;
    }

    public void setSpecialColumnTxts(List<SubscribeItem> specialColumnTxts){
        this.specialColumnTxts = specialColumnTxts;
    }
}
