/*
 * Wraps one list of AudioDetail objects in the field audioSpecialColumnTxts, which stays null
 * until the setter runs.
 */
package com.dranolor.travel.data.pojo;

import java.util.List;

public class SubscribeAudioItemList {
    private List<AudioDetail> audioSpecialColumnTxts;

    public List<AudioDetail> getAudioSpecialColumnTxts(){
        return this.audioSpecialColumnTxts;
    }

    public void setAudioSpecialColumnTxts(List<AudioDetail> audioSpecialColumnTxts){
        this.audioSpecialColumnTxts = audioSpecialColumnTxts;
    }
}
