/*
 * Bundles the home screen sections as public fields in a Serializable object. Every list stays
 * null until it is assigned.
 */
package com.dranolor.travel.data.pojo;

import com.dranolor.travel.data.entry.SetsEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页的数据
 */
public class HomeBean implements Serializable{
    public RankData ranking_data;
    public ArrayList<Carousel> carousel;//首页轮播图
    public ArrayList<Carousel> carousel_banner;//banner
    public ArrayList<NewZhiboInfosBean> zhiboInfos;    //主播信息
    public ArrayList<LedaoBookList> ledaoBookList; //推荐列表
    public ArrayList<SpecialColumnDataNewest> specialColumnDataNewest;  //首页专家的栏目最新更新
    public ArrayList<SetsEntity> seriesInfoList; //首页专家推荐的专辑
    /**
     * Free audio items use the EveryBook type rather than FreeAudio.
     */
    public ArrayList<EveryBook> free_audio;

}
