/*
 * Wraps a list of NewLedaoBookListBean under the key ledaoBookList. The field stays null until the
 * setter runs, and the getter returns the stored reference itself.
 */
package com.dranolor.travel.data.pojo;

import java.util.List;

public class LeDaoBookAll {
    private List<NewLedaoBookListBean> ledaoBookList;

    public List<NewLedaoBookListBean> getLedaoBookList() {
        return ledaoBookList;
    }

    public void setLedaoBookList(List<NewLedaoBookListBean> ledaoBookList) {
        this.ledaoBookList = ledaoBookList;
    }
}
