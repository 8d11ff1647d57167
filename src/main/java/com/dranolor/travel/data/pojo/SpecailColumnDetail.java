/*
 * Wraps a single SubscibeDetail, which starts as null.
 */
package com.dranolor.travel.data.pojo;

/**
 * 专栏名称type detail
 */
public class SpecailColumnDetail {

    /**
     * The field name starts with a capital letter, but the accessors are still getSpecialDetail
     * and setSpecialDetail.
     */
    private SubscibeDetail SpecialDetail;

    public SubscibeDetail getSpecialDetail() {
        return SpecialDetail;
    }

    public void setSpecialDetail(SubscibeDetail SpecialDetail) {
        this.SpecialDetail = SpecialDetail;
    }

}
