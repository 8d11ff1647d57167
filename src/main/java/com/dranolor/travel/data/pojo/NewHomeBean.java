/*
 * Holds the sections of a home screen response, each as a list of items, with getters that never
 * hand back null. Each getter checks its field and, when it is null, returns a new empty ArrayList
 * instead, so callers can loop or call size() without a null check. Setters store whatever list
 * they are given, null included.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes it, and stored instances of the old shape
 * will then no longer deserialize.
 */
public class NewHomeBean implements Serializable {

    /**
     * Eight of the fields are declared as ArrayList rather than List, so their setters accept only
     * ArrayList instances, while randomResources and readingModule take any List.
     */
    private ArrayList<Carousel> carousel;//轮播图
    private ArrayList<Carousel> carousel_banner;//胶囊
    private ArrayList<NewFreeAudioBean> free_audio;//每日读听
    private ArrayList<NewSpecialColumnBean> special_column;//听吧听选
    private ArrayList<NewZhiboInfosBean> zhiboInfos;//直播预告
    private ArrayList<NewLedaoBookListBean> ledaoBookList;//咨询带读
    private ArrayList<NewSpecialColumnDataNewestBean> specialColumnDataNewest;//听吧最新
    private ArrayList<NewSeriesInfoListBean> seriesInfoList;//直播专区
    private List<ResourceInfoBean> randomResources;
    private List<HomeCardData> readingModule;

    public List<HomeCardData> getReadingModule() {
        // The empty list returned for a null field is not stored back, so items added to it are
        // lost and each call returns a different instance. To fill a section, build a list and
        // pass it to the setter.
        return readingModule != null ? readingModule : new ArrayList<>();
    }

    public void setReadingModule(List<HomeCardData> readingModule) {
        this.readingModule = readingModule;
    }

    public ArrayList<Carousel> getCarousel() {
        return carousel != null ? carousel : new ArrayList<>();
    }

    public void setCarousel(ArrayList<Carousel> carousel) {
        this.carousel = carousel;
    }

    public ArrayList<Carousel> getCarousel_banner() {
        return carousel_banner != null ? carousel_banner : new ArrayList<>();
    }

    public void setCarousel_banner(ArrayList<Carousel> carousel_banner) {
        this.carousel_banner = carousel_banner;
    }

    public ArrayList<NewFreeAudioBean> getFree_audio() {
        return free_audio != null ? free_audio : new ArrayList<>();
    }

    public void setFree_audio(ArrayList<NewFreeAudioBean> free_audio) {
        this.free_audio = free_audio;
    }

    public ArrayList<NewSpecialColumnBean> getSpecial_column() {
        return special_column != null ? special_column : new ArrayList<>();
    }

    public void setSpecial_column(ArrayList<NewSpecialColumnBean> special_column) {
        this.special_column = special_column;
    }

    public ArrayList<NewZhiboInfosBean> getZhiboInfos() {
        return zhiboInfos != null ? zhiboInfos : new ArrayList<>();
    }

    public void setZhiboInfos(ArrayList<NewZhiboInfosBean> zhiboInfos) {
        this.zhiboInfos = zhiboInfos;
    }

    public ArrayList<NewLedaoBookListBean> getLedaoBookList() {
        return ledaoBookList != null ? ledaoBookList : new ArrayList<>();
    }

    public void setLedaoBookList(ArrayList<NewLedaoBookListBean> ledaoBookList) {
        this.ledaoBookList = ledaoBookList;
    }

    public ArrayList<NewSpecialColumnDataNewestBean> getSpecialColumnDataNewest() {
        return specialColumnDataNewest != null ? specialColumnDataNewest : new ArrayList<>();
    }

    public void setSpecialColumnDataNewest(ArrayList<NewSpecialColumnDataNewestBean> specialColumnDataNewest) {
        this.specialColumnDataNewest = specialColumnDataNewest;
    }

    public ArrayList<NewSeriesInfoListBean> getSeriesInfoList() {
        return seriesInfoList != null ? seriesInfoList : new ArrayList<>();
    }

    public void setSeriesInfoList(ArrayList<NewSeriesInfoListBean> seriesInfoList) {
        this.seriesInfoList = seriesInfoList;
    }

    public List<ResourceInfoBean> getRandomResources() {
        return randomResources != null ? randomResources : new ArrayList<>();
    }

    public void setRandomResources(List<ResourceInfoBean> randomResources) {
        this.randomResources = randomResources;
    }
}
