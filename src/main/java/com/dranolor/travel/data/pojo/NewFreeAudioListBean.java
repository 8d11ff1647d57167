/*
 * Holds a list of NewFreeAudioBean under the key freeAudioList. The list is null until set, and
 * the getter returns the same reference the setter stored.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.List;

//用作新的免费音频list
public class NewFreeAudioListBean implements Serializable {

    private List<NewFreeAudioBean> freeAudioList;

    public List<NewFreeAudioBean> getFreeAudioList() {
        return freeAudioList;
    }

    public void setFreeAudioList(List<NewFreeAudioBean> freeAudioList) {
        this.freeAudioList = freeAudioList;
    }
}
