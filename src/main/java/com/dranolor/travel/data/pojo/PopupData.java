/*
 * Wraps a popup list of Carousel items whose getter returns a new empty list, never null, when
 * unset.
 */
package com.dranolor.travel.data.pojo;

import java.util.ArrayList;
import java.util.List;

public class PopupData {


    private List<Carousel> popupData;

    public List<Carousel> getPopupData() {
        return popupData != null ? popupData : new ArrayList<>();
    }

    public void setPopupData(List<Carousel> popupData) {
        this.popupData = popupData;
    }


}
