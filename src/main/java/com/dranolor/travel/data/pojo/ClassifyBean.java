package com.dranolor.travel.data.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply shared by several requests (category records, random resources, the current trip, codes,
 * trip purchase); each fills its own part. It is also kept as JSON under "post" for the trip state:
 * isFree, isbuy and isOpen are 1 when true.
 */
public class ClassifyBean {

    /**
     * Each request fills only its own part. A part the reply does not carry stays null, so check
     * before use.
     */
    private ArrayList<ClassifyRecordsBean> classifyRecords;
    private List<ResourceInfoBean> randomResources;
    private PostRoadListBean postRoadList;
    private ArrayList<ExchangeBean> APPCodes;
    /**
     * Ints, not booleans: compare isFree, isbuy and isOpen with 1. They are stored as numbers in
     * the JSON kept under "post".
     */
    private int isFree;
    private int isbuy;
    private int isOpen;

    public ArrayList<ClassifyRecordsBean> getClassifyRecords() {
        return classifyRecords;
    }

    public List<ResourceInfoBean> getRandomResources() {
        return randomResources;
    }

    public PostRoadListBean getPostRoadList() {
        return postRoadList;
    }

    public ArrayList<ExchangeBean> getAPPCodes() {
        return APPCodes;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
